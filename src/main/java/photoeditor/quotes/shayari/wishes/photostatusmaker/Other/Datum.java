package photoeditor.quotes.shayari.wishes.photostatusmaker.Other;

/**
 * One row of the quotes list: its text and its view type, 1 for a banner row and 2 for a quote.
 * It travels to Quote as JSON through Gson.
 */
public class Datum {
    private String shayari;
    private int viewType;

    public String getShayari() {
        return shayari;
    }

    public void setShayari(String shayari) {
        this.shayari = shayari;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

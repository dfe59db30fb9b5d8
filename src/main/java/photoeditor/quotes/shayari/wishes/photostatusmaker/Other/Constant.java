package photoeditor.quotes.shayari.wishes.photostatusmaker.Other;

/**
 * Values shared between screens. position selects the quotes file Quotes loads: 1 for
 * parshuram.json, any other value for brahman.json.
 */
public class Constant {
    public static int position;
}

package photoeditor.quotes.shayari.wishes.photostatusmaker.Other;

/**
 * Category model; Quotes declares a field of it and nothing reads it yet.
 */
public class catmodel {
}

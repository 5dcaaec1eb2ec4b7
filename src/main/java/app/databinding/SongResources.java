package app.databinding;

/**
 * Raw resource ids for the songs, copied as constants; they must be changed if the resource table
 * is rebuilt.
 */
public final class SongResources {
    public static final int footloose = 2131689472;
    public static final int fush_te_vas = 2131689473;
    public static final int me_ves_bia = 2131689474;
    public static final int mi_otra_mitad = 2131689475;
    public static final int mitad_y_mitad = 2131689476;
    public static final int princesa = 2131689477;
    public static final int quedate = 2131689478;
    public static final int valiente = 2131689479;
}

package app.databinding;

import com.pianotiles.gamemusicsoyluna.R;

/**
 * Raw resource ids for the songs; public.xml keeps their values, which the stored scores are keyed
 * by.
 */
public final class SongResources {
    public static final int footloose = R.raw.footloose;
    public static final int fush_te_vas = R.raw.fush_te_vas;
    public static final int me_ves_bia = R.raw.me_ves_bia;
    public static final int mi_otra_mitad = R.raw.mi_otra_mitad;
    public static final int mitad_y_mitad = R.raw.mitad_y_mitad;
    public static final int princesa = R.raw.princesa;
    public static final int quedate = R.raw.quedate;
    public static final int valiente = R.raw.valiente;
}

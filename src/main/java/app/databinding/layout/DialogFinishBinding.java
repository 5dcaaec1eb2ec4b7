/*
 * Gives the finish dialog's twelve id-bearing views as final fields. These are the three star
 * images, the score and best texts, the quit, replay and share buttons, the containers around them
 * and the banner area. Each is assigned once in the constructor, so code holding the binding can
 * read or change those views directly.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFinishBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final TextView best;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton quit;

  @NonNull
  public final Button replay;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in alphabetical order of the fields, from banner to title; the subclass maps
   * each one from its array slot.
   */
  protected DialogFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, TextView best, LinearLayout buttons, ImageButton quit, Button replay,
      TextView score, ImageButton share, LinearLayout shareView, ImageView star1, ImageView star2,
      ImageView star3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.best = best;
    this.buttons = buttons;
    this.quit = quit;
    this.replay = replay;
    this.score = score;
    this.share = share;
    this.shareView = shareView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.title = title;
  }
}

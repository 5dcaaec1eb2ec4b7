/*
 * Declares typed view references for the game screen layout: one final field for each of the
 * fifteen views the subclass maps by id. These include the TileView, the progress bar, the score,
 * countdown and best texts, the resume and start panels and the menu icons. The fields are set
 * once in the constructor and never change, so code holding the binding reaches each view without
 * a lookup.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.game.pianofans.support.TileView;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView best;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView icolist;

  @NonNull
  public final RelativeLayout iconmenu;

  @NonNull
  public final ImageView iconskor;

  @NonNull
  public final ImageView iconsong;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button resume;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final RelativeLayout resumeView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final LinearLayout startView;

  @NonNull
  public final TileView tileView;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order, not layout order, and the subclass must pass views
   * in exactly this order; _localFieldCount goes straight to ViewDataBinding and the subclass
   * passes 0.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView best, TextView countdown, TextView end, ImageView icolist, RelativeLayout iconmenu,
      ImageView iconskor, ImageView iconsong, ProgressBar progress, Button resume,
      TextView resumeText, RelativeLayout resumeView, TextView scoreView, LinearLayout startView,
      TileView tileView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.best = best;
    this.countdown = countdown;
    this.end = end;
    this.icolist = icolist;
    this.iconmenu = iconmenu;
    this.iconskor = iconskor;
    this.iconsong = iconsong;
    this.progress = progress;
    this.resume = resume;
    this.resumeText = resumeText;
    this.resumeView = resumeView;
    this.scoreView = scoreView;
    this.startView = startView;
    this.tileView = tileView;
    this.title = title;
  }
}

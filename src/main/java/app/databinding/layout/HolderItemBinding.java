/*
 * Holds the views of one list row: the card that forms its root, the image, the number, title and
 * best texts, three star images and a play image. Each field is final and set once by the
 * constructor.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HolderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView best;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView title;

  /**
   * Unlike bindings that keep the root privately, the root view is a field here: cardview receives
   * slot 0 from the subclass.
   */
  protected HolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView best, CardView cardview, ImageView image, TextView number, ImageView play,
      ImageView star1, ImageView star2, ImageView star3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.best = best;
    this.cardview = cardview;
    this.image = image;
    this.number = number;
    this.play = play;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.title = title;
  }
}

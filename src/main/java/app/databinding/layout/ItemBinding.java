package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View fields for item, the Player's result row: the track's title and its uploader.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the declared field order.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artist, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.title = title;
  }
}

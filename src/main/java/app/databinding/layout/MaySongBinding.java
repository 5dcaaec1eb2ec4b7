/*
 * Holds the three views of the may_song layout in public final fields, so screen code reaches them
 * directly; a subclass finds the views and passes them up through the only constructor.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View fields for may_song, the Player's search screen.
 */
public abstract class MaySongBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow the declared field order.
   */
  protected MaySongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, ProgressBar progressBar, RecyclerView recyclerView) {
    // The base class gets only the component, root and observed-field count; it never sees the
    // three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}

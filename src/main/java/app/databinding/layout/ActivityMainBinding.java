/*
 * Holds final references to the five id-bearing views of the main screen layout, among them the
 * RecyclerView list, the title text and the banner container, all assigned once by the subclass's
 * constructor.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout hd2;

  /**
   * Holds the layout's root view, typed as RelativeLayout; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, RelativeLayout hd2, RelativeLayout root, RecyclerView list,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.hd2 = hd2;
    this.root = root;
    this.list = list;
    this.title = title;
  }
}

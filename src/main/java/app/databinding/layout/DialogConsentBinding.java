/*
 * Exposes the consent dialog's views as final fields: the accept button, the decline text, the
 * title and the top container, each set once by the constructor.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConsentBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final TextView decline;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  /**
   * Parameter order is alphabetical, and the subclass must follow it when passing views from its
   * array.
   */
  protected DialogConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, TextView decline, TextView title, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.decline = decline;
    this.title = title;
    this.top = top;
  }
}

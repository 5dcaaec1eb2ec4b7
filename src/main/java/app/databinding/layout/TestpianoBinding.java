package app.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for testpiano, whose only view is its root.
 */
public abstract class TestpianoBinding extends ViewDataBinding {

  protected TestpianoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

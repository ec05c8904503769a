/*
 * Abstract data binding holding one ViewGroup container; the super call declares zero observable
 * fields, so subclasses supply all binding logic.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup container;

  public ContainerBinding(DataBindingComponent _bindingComponent, View _root,
      ViewGroup container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}

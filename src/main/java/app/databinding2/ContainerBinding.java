package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Base holding a single container view group supplied by the subclass.
 */
public abstract class ContainerBinding extends databinding.ViewDataBinding {
  @NonNull
  public final ViewGroup container;

  public ContainerBinding(databinding.DataBindingComponent _bindingComponent, View _root,
      ViewGroup container) {
    // Zero observed fields; nothing marks this binding dirty by itself.
    super(_root, 0, _bindingComponent);
    this.container = container;
  }
}

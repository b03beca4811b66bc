/*
 * Declares the shared binding type for the news fragment layout. It holds the views that layout
 * exposes and offers static factories that inflate or bind it through DataBindingUtil. Concrete
 * subclasses look up their views and pass them into the protected constructor, and the layout
 * variant in use decides which of those views are present.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import callerex.sparta.R;

@SuppressWarnings("unchecked")
public abstract class FragmentNewsBinding extends ViewDataBinding {
  public final FrameLayout detail;
  public final View emptyView;
  public final HeaderViewNewsBinding header;
  public final RecyclerView recycler;
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives views that a subclass has already looked up; localFieldCount is the number of
   * observed fields the subclass tracks, which here is the header binding in slot 0.
   */
  protected FragmentNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout detail, View emptyView, HeaderViewNewsBinding header, RecyclerView recycler,
      SwipeRefreshLayout swipeRefreshLayout) {
    super( bindingComponent, root, localFieldCount);
    this.detail = detail;
    this.emptyView = emptyView;
    this.header = header;
    // Marks the header as contained in this binding, so that its rebinds are driven by this
    // binding.
    setContainedBinding(this.header);
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentNewsBinding>inflate(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to a parent itself.
    return DataBindingUtil.<FragmentNewsBinding>inflate(inflater, R.layout.fragment_news, null, false, bindingComponent);
  }

  public static FragmentNewsBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // Delegates to the library's layout lookup, which builds the implementation matching the
    // view's tag; the cast holds only for a view inflated from fragment_news.
    return (FragmentNewsBinding)bind(bindingComponent, view, R.layout.fragment_news);
  }
}

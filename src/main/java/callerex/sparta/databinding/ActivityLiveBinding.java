/*
 * Abstract binding for the live match layout. It holds the layout's views, the included match
 * header as a child binding, and the stream variable. The views arrive already found through the
 * constructor, and setStream is left to the subclass. The static inflate and bind methods go
 * through DataBindingUtil or ViewDataBinding with the layout id.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.viewpagerindicator.CirclePageIndicator;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.model.LiveMatchStream;

public abstract class ActivityLiveBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setStream can store the value that getStream returns; it is null
     * until set.
     */
    protected LiveMatchStream mStream;
    public final ImageView buttonHome;
    public final ViewMatchFieldBinding header;
    public final CirclePageIndicator indicator;
    public final FrameLayout liveDetailContainer;
    public final FuturaTextView liveMatchTitle;
    public final FrameLayout livePanel;
    public final FrameLayout liveStatisticsContainer;
    public final android.support.v4.view.ViewPager pager;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes the views already found, instead of mapping them from a bindings array.
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ActivityLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView buttonHome, ViewMatchFieldBinding header, CirclePageIndicator indicator, FrameLayout liveDetailContainer, FuturaTextView liveMatchTitle, FrameLayout livePanel, FrameLayout liveStatisticsContainer, android.support.v4.view.ViewPager pager, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.buttonHome = buttonHome;
        this.header = header;
        // The header is registered as a child binding so that its changes reach this one.
        setContainedBinding(this.header);
        this.indicator = indicator;
        this.liveDetailContainer = liveDetailContainer;
        this.liveMatchTitle = liveMatchTitle;
        this.livePanel = livePanel;
        this.liveStatisticsContainer = liveStatisticsContainer;
        this.pager = pager;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Storing the stream and asking for a rebind are left to the subclass; getStream only reads
     * mStream.
     */
    public abstract void setStream(LiveMatchStream stream);

    public LiveMatchStream getStream() {
        return mStream;
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveBinding>inflate(inflater, R.layout.activity_live, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply.
        return DataBindingUtil.<ActivityLiveBinding>inflate(inflater, R.layout.activity_live, null, false, bindingComponent);
    }

    public static ActivityLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds the binding for the view from the layout id; the cast assumes the result is of
        // this type.
        return (ActivityLiveBinding) bind(bindingComponent, view, R.layout.activity_live);
    }
}

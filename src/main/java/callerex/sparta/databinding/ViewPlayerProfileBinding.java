/*
 * Binds one Player to a profile layout of a LinearLayout and six text views: born date, country,
 * position, weight, height and characteristics. setPlayer sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and each asks for a rebind. executeBindings later takes a copy of the flags and clears
 * them under the object lock. It then formats resource strings from the player's fields and hides
 * each line whose value is null, or zero for height and weight. The static inflate and bind
 * helpers build the binding, and bind first checks the root view's tag.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.db.Player;

public class ViewPlayerProfileBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Also null, so mapBindings looks up no extra id-mapped views beyond the seven tagged ones.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private final FuturaTextView mboundView1;

    private final FuturaTextView mboundView2;

    private final FuturaTextView mboundView3;

    private final FuturaTextView mboundView4;

    private final FuturaTextView mboundView5;

    private final FuturaTextView mboundView6;

    /**
     * Bit 0x1 means the player changed and 0x2 means invalidate all. Higher bits are only set on
     * the local copy inside executeBindings. The field starts at -1, with every bit set, so a
     * pending binding is reported even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    private Player mPlayer;

    public ViewPlayerProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root and indices 1 to 6 are the text views, matching the
        // casts below. Each view's tag is then cleared after it has been located.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FuturaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FuturaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FuturaTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FuturaTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FuturaTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setPlayer is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can replace a pending 0x1. Nothing is lost,
                // because executeBindings treats 0x1 and 0x2 alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.player is accepted and any other id returns false. A non-Player value for
        // BR.player throws ClassCastException at the cast.
        switch (variableId) {
            case BR.player :
                setPlayer((Player) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null player is allowed; the rebind then hides the born-date, country, position, height and
     * weight lines. The reference is stored outside the lock, and only the flag update is
     * synchronized.
     */
    public void setPlayer(Player Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.player);
        super.requestRebind();
    }

    public Player getPlayer() {
        return mPlayer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changing a Player's fields in place does not
        // refresh the views. setPlayer must be called again for that.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setPlayer call made during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerRealDate = null;
        boolean playerRealDateNull = false;
        int playerRealDateNullViewGoneViewVisible = 0;
        java.lang.String playerBornDateText = null;
        java.lang.String playerPosition = null;
        boolean playerPositionNull = false;
        int playerPositionNullViewGoneViewVisible = 0;
        java.lang.String playerPositionText = null;
        java.lang.String countryOfOrigin = null;
        boolean playerCountryOfOriginNull = false;
        int playerCountryOfOriginNullViewGoneViewVisible = 0;
        java.lang.String playerCountryText = null;
        java.lang.Integer playerHeight = null;
        boolean playerHeightNull = false;
        boolean playerHeightZero = false;
        int playerHeightHiddenViewGoneViewVisible = 0;
        java.lang.String playerHeightText = null;
        java.lang.Integer playerWeight = null;
        boolean playerWeightNull = false;
        boolean playerWeightZero = false;
        int playerWeightHiddenViewGoneViewVisible = 0;
        java.lang.String playerWeightText = null;
        java.lang.String playerCharacteristics = null;

        Player player = mPlayer;

        // Mask 0x3 matches both a player change and invalidateAll; either one recomputes every
        // text and visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null player every local stays null, so all the null checks below come out
                // true.
                if (player != null) {
                    // read player.characteristics
                    playerCharacteristics = player.characteristics;
                    // read player.realDate
                    playerRealDate = player.getRealDate();
                    // read player.position
                    playerPosition = player.position;
                    // read player.height
                    playerHeight = player.height;
                    // read player.weight
                    playerWeight = player.weight;
                    // read player.countryOfOrigin
                    countryOfOrigin = player.countryOfOrigin;
                }


                // read player.realDate == null
                playerRealDateNull = (playerRealDate) == (null);
                // read @string/format_player_born_date
                playerBornDateText = mboundView1.getResources().getString(R.string.format_player_born_date, playerRealDate);
                // read @string/format_player_position
                playerPositionText = mboundView3.getResources().getString(R.string.format_player_position, playerPosition);
                // read player.position == null
                playerPositionNull = (playerPosition) == (null);
                // read @string/format_player_height
                playerHeightText = mboundView5.getResources().getString(R.string.format_player_height, playerHeight);
                // read player.height == null
                playerHeightNull = (playerHeight) == (null);
                // read player.weight == null
                playerWeightNull = (playerWeight) == (null);
                // read @string/format_player_weight
                playerWeightText = mboundView4.getResources().getString(R.string.format_player_weight, playerWeight);
                // read player.countryOfOrigin == null
                playerCountryOfOriginNull = (countryOfOrigin) == (null);
                // read @string/format_player_country
                playerCountryText = mboundView2.getResources().getString(R.string.format_player_country, countryOfOrigin);
            // These bits only record which branch each null check took. Of them, only 0x10 (height
            // present) and 0x40 (weight present) are read later, to decide whether the zero checks
            // run.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerRealDateNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerPositionNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerHeightNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerWeightNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerCountryOfOriginNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read player.realDate == null ? View.GONE : View.VISIBLE
                playerRealDateNullViewGoneViewVisible = ((playerRealDateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read player.position == null ? View.GONE : View.VISIBLE
                playerPositionNullViewGoneViewVisible = ((playerPositionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read player.countryOfOrigin == null ? View.GONE : View.VISIBLE
                playerCountryOfOriginNullViewGoneViewVisible = ((playerCountryOfOriginNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only when height is non-null, so the unboxed value is real. For example, height
        // 180 sets 0x10 and gives false here, so the line stays visible. A null height sets 0x20
        // instead, skips this check and is hidden by the null test.
        if ((dirtyFlags & 0x10L) != 0) {



                // read player.height == 0
                playerHeightZero = (DynamicUtil.safeUnbox(playerHeight)) == (0);
        }
        // Same gate for weight. A weight of 0 sets 0x40, gives true here, and the weight line
        // becomes GONE below.
        if ((dirtyFlags & 0x40L) != 0) {



                // read player.weight == 0
                playerWeightZero = (DynamicUtil.safeUnbox(playerWeight)) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // height and weight are hidden when missing or zero
                boolean playerHeightHidden = ((playerHeightNull) ? (true) : (playerHeightZero));
                // When the value is null, the zero flag is never computed, so the null test alone
                // decides.
                boolean playerWeightHidden = ((playerWeightNull) ? (true) : (playerWeightZero));
            // Bits 0x2000, 0x1000, 0x8 and 0x4 are set on the local copy but read nowhere after
            // this.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerHeightHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerWeightHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                playerHeightHiddenViewGoneViewVisible = (((playerHeightHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                playerWeightHiddenViewGoneViewVisible = (((playerWeightHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Texts and visibilities are written only when 0x1 or 0x2 was set. With neither bit, the
        // views keep their previous state.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, playerBornDateText);
            // GONE rather than INVISIBLE, so a hidden line takes no space in the LinearLayout.
            this.mboundView1.setVisibility(playerRealDateNullViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView2, playerCountryText);
            this.mboundView2.setVisibility(playerCountryOfOriginNullViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView3, playerPositionText);
            this.mboundView3.setVisibility(playerPositionNullViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView4, playerWeightText);
            // Weight goes to view 4 and height to view 5. Both used the null-or-zero rule, not
            // just the null check used for the other lines.
            this.mboundView4.setVisibility(playerWeightHiddenViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView5, playerHeightText);
            this.mboundView5.setVisibility(playerHeightHiddenViewGoneViewVisible);
            // Characteristics gets no visibility change, so this view stays shown whatever the
            // value.
            TextViewBindingAdapter.setText(this.mboundView6, playerCharacteristics);
        }
    }

    public static ViewPlayerProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPlayerProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice and returns
        // the binding it creates.
        return DataBindingUtil.inflate(inflater, R.layout.view_player_profile, root, attachToRoot, bindingComponent);
    }

    public static ViewPlayerProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPlayerProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root view through the tag
        // check.
        return bind(inflater.inflate(R.layout.view_player_profile, null, false), bindingComponent);
    }

    public static ViewPlayerProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPlayerProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal exactly this string. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/view_player_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views and schedules the first bind.
        return new ViewPlayerProfileBinding(bindingComponent, view);
    }
}

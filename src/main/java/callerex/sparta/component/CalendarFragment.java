/*
 * Marks match days on a Caldroid calendar and opens a match when its day is tapped. setMatches
 * drops the days of the previous list, then colours each match day and stores its match id under
 * that day's midnight in data. The listener set in onViewCreated reads data back on each tap.
 * Colour resources are also stored by midnight in colours, so days coloured before the fragment
 * has an activity get their drawables in onAttach.
 */
package callerex.sparta.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callerex.sparta.R;
import callerex.sparta.db.Match;
import callerex.sparta.tool.DateUtils;
import callerex.sparta.ui.activity.MatchActivity;

public class CalendarFragment extends CaldroidFragment {

    /**
     * Keyed by DateUtils.getMidnight of each match time, so two matches on the same day keep only
     * the later one in the list.
     */
    private Map<Date, Long> data = new HashMap<>();

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // A hit needs the selected Date to equal a stored midnight exactly; a day without
                // a match does nothing.
                Long matchId = data.get(date);
                if (matchId != null) {
                    MatchActivity.startActivity(getActivity(), matchId);
                }
            }
        });
    }

    public void setMatches(List<Match> matches) {
        // Runs before data is emptied, so the old days lose both their stored colour and their
        // drawable. The keys are copied because the helper takes a List.
        clearBackgroundResourceForDates(new ArrayList<>(data.keySet()));
        data.clear();

        for (Match m : matches) {
            // A home name containing "sparta" in any letter case gets the primary colour, and any
            // other name gets the visitors colour. A null home name throws.
            if (m.home.toLowerCase().contains("sparta")) {
                setBackgroundResourceForDate(R.color.color_primary, m.dateTime);
            } else {
                setBackgroundResourceForDate(R.color.color_visitors, m.dateTime);
            }
            data.put(DateUtils.getMidnight(m.dateTime), m.matchId);
        }

        refreshView();
    }

    /**
     * Caldroid 3 colours a day with a drawable only; these take a colour resource instead. The
     * resources are kept by day and turned into drawables once the fragment has its activity.
     */
    private final Map<Date, Integer> colours = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Iterates a copy because each call puts its entry back into colours.
        for (Map.Entry<Date, Integer> e : new HashMap<>(colours).entrySet()) {
            setBackgroundResourceForDate(e.getValue(), e.getKey());
        }
    }

    private void setBackgroundResourceForDate(int colorRes, Date date) {
        // Stored even without an activity, so onAttach can apply it later; the drawable itself is
        // set with the raw date, not the midnight.
        colours.put(DateUtils.getMidnight(date), colorRes);
        if (getActivity() != null) {
            setBackgroundDrawableForDate(new ColorDrawable(ContextCompat.getColor(getActivity(), colorRes)), date);
        }
    }

    private void clearBackgroundResourceForDates(List<Date> dates) {
        colours.keySet().removeAll(dates);
        clearBackgroundDrawableForDates(dates);
    }
}

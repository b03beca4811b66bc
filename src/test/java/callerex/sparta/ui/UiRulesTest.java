/*
 * Robolectric checks of answer selection and paged loading. tap binds a new holder for each of the
 * taps 0, 1, 0 and reads the adapter's selected positions back, so the selection has to live in
 * the adapter. The scroll test gives EndlessRecyclerViewScrollListener a layout manager whose last
 * visible row and item count come from the test. It then records each page handed to onLoadMore.
 */
package callerex.sparta.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callerex.sparta.adapter.AnswersAdapter;
import callerex.sparta.interfaces.EndlessRecyclerViewScrollListener;
import callerex.sparta.model.QuestionVariable;

@RunWith(RobolectricTestRunner.class)
public class UiRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps rows 0, 1, 0 and returns the selected positions. */
    private List<Integer> tap(boolean radio) {
        AnswersAdapter adapter = new AnswersAdapter(Arrays.asList(new QuestionVariable(), new QuestionVariable()), null, radio);
        for (int position : new int[]{0, 1, 0}) {
            AnswersAdapter.BindingHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, position);
            holder.itemView.performClick();
        }
        return new ArrayList<>(adapter.getSelectedPositions());
    }

    @Test
    public void radioKeepsOneAnswerCheckboxToggles() {
        // Radio: taps on 0, then 1, then 0 leave only 0 selected. Checkbox: 0 on, 1 on, then 0 off
        // leaves only 1.
        assertEquals(Arrays.asList(0), tap(true));
        assertEquals(Arrays.asList(1), tap(false));
    }

    @Test
    public void loadsMoreNearTheEndOnceUntilLoaded() {
        final int[] last = {3};
        final List<Integer> pages = new ArrayList<>();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(new LinearLayoutManager(context) {
            public int findLastVisibleItemPosition() { return last[0]; }
            public int getItemCount() { return 20; }
        }) {
            public void onLoadMore(int page, int totalItemsCount) { pages.add(page); }
        };
        // With the last visible row at 3 of 20, no page is expected. At 15, a scroll with dy 0
        // loads nothing. The first downward scroll loads page 1, the next is held back while
        // loading, and page 2 comes only after setLoading(false).
        listener.onScrolled(null, 0, 10);
        last[0] = 15;
        listener.onScrolled(null, 0, 0);
        listener.onScrolled(null, 0, 10);
        listener.onScrolled(null, 0, 10);
        listener.setLoading(false);
        listener.onScrolled(null, 0, 10);
        assertEquals(Arrays.asList(1, 2), pages);
    }
}

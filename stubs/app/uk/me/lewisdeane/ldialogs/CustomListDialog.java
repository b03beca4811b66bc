// Stand-in for LDialogs' CustomListDialog (uk.me.lewisdeane.ldialogs): only the click callback the app implements;
// MyUtils.showListItemDialog shows the list with Android's AlertDialog.
package uk.me.lewisdeane.ldialogs;

public class CustomListDialog {

    public interface ListClickListener {
        void onListItemSelected(int position, String[] items, String item);
    }
}

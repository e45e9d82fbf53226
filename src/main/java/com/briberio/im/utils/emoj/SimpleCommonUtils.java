/*
 * Turns the entries of DefEmoticons.emotionList into grid pages for a PageSetAdapter, and supplies
 * the click listener that edits an EditText. addEmojiPageSetEntity slices the list into pages of
 * 20 emoji, pads the last page with blanks and ends every page with a delete cell. Each page's
 * GridView is built by emojiGrid whenever its instantiate callback runs. A tap on a cell goes to
 * the EmoticonClickListener, which either inserts the emoji text at the cursor or sends a delete
 * key to the EditText.
 */
package com.briberio.im.utils.emoj;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.briberio.im.widget.emoj.DefEmoticons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the emoji pages (3 rows of 7, the last cell deletes) and the listener that types into an EditText.
 */
public class SimpleCommonUtils {

    private static final int COLUMNS = 7;
    /**
     * 20 emoji per page, because the 21st cell of the 3x7 grid is kept for the delete key.
     */
    private static final int PER_PAGE = COLUMNS * 3 - 1;
    private static final String DELETE = "⌫";

    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return (emoticon, actionType, isDelBtn) -> {
            if (isDelBtn) {
                // A synthetic delete key press lets the EditText's own key handling perform the
                // deletion.
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (emoticon != null) {
                // getSelectionStart is -1 when the field has no cursor, so clamping to 0 keeps the
                // insert offset in range.
                int start = Math.max(editText.getSelectionStart(), 0);
                // Inserts at the selection start without replacing any selected text.
                editText.getText().insert(start, emoticon.toString());
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static void addEmojiPageSetEntity(PageSetAdapter adapter, Context context, EmoticonClickListener listener) {
        List<String> all = Arrays.asList(DefEmoticons.emotionList);
        List<PageEntity> pages = new ArrayList<>();
        // Example: 45 emoji give pages starting at 0, 20 and 40, and the last page holds 5 emoji
        // and 15 blanks.
        for (int from = 0; from < all.size(); from += PER_PAGE) {
            // The slice is copied because the padding below must not write into the fixed-size
            // Arrays.asList view.
            final List<String> cells = new ArrayList<>(all.subList(from, Math.min(from + PER_PAGE, all.size())));
            while (cells.size() < PER_PAGE) cells.add("");
            cells.add(DELETE);
            PageEntity page = new PageEntity();
            // Each page captures its own cells list, and the grid is rebuilt from it every time
            // this callback runs.
            page.setIPageViewInstantiateItem((container, position, pageEntity) -> emojiGrid(context, cells, listener));
            pages.add(page);
        }
        // All pages are added as one set under the key "emoji".
        adapter.add(new PageSetEntity<>("emoji", pages));
    }

    private static View emojiGrid(Context context, List<String> cells, EmoticonClickListener listener) {
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cells.size();
            }

            @Override
            public Object getItem(int position) {
                return cells.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setPadding(0, 12, 0, 12);
                tv.setText(cells.get(position));
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String cell = cells.get(position);
            // Blank padding cells do nothing when tapped.
            if (listener == null || cell.isEmpty()) return;
            // The delete cell is recognised by its text, and the action type passed is always 0.
            listener.onEmoticonClick(cell, 0, DELETE.equals(cell));
        });
        return grid;
    }
}

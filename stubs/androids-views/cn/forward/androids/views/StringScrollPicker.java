// Stand-in for cn.forward.androids.views.StringScrollPicker of the "Androids" library (1993hzw):
// a picker of strings. Only the members the app calls: setData, setSelectedPosition (and the view
// constructors). It shows the selected string.
package cn.forward.androids.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StringScrollPicker extends TextView {

    private final List<CharSequence> data = new ArrayList<>();
    private int selectedPosition = 0;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setData(List<? extends CharSequence> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            setText("");
            return;
        }
        selectedPosition = position;
        setText(data.get(position));
    }
}

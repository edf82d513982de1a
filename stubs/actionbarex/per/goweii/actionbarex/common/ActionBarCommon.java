// Stand-in for ActionBarEx (per.goweii.actionbarex): per.goweii.actionbarex.common.ActionBarCommon.
// A title bar: left icon (a back arrow unless app:abc_leftIconRes names another drawable), centred title
// (app:abc_titleText), right text (app:abc_rightText) and right icon (app:abc_rightIconRes, hidden when unset).
package per.goweii.actionbarex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarCommon extends FrameLayout {
    private final ImageView mLeftIconView;
    private final TextView mTitleTextView;
    private final TextView mRightTextView;
    private final ImageView mRightIconView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(barHeight);
        mLeftIconView = new ImageView(context);
        mLeftIconView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftIconView.setImageResource(android.R.drawable.ic_media_previous);
        addView(mLeftIconView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(17);
        mTitleTextView.setSingleLine();
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightTextView = new TextView(context);
        mRightTextView.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        right.addView(mRightTextView);
        mRightIconView = new ImageView(context);
        mRightIconView.setVisibility(GONE);
        right.addView(mRightIconView, new LinearLayout.LayoutParams(barHeight, barHeight));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            // This stub reads only these four attributes; the library's ActionBarCommon also
            // applies its other abc_ attributes, such as text colours and sizes, which are ignored
            // here.
            switch (attrs.getAttributeName(i)) {
                case "abc_titleText": mTitleTextView.setText(res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i)); break;
                case "abc_rightText": mRightTextView.setText(res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i)); break;
                case "abc_leftIconRes": mLeftIconView.setImageResource(res); break;
                case "abc_rightIconRes":
                    mRightIconView.setImageResource(res);
                    mRightIconView.setVisibility(VISIBLE);
                    break;
                default: break;
            }
        }
    }

    public ImageView getLeftIconView() {
        return mLeftIconView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public ImageView getRightIconView() {
        return mRightIconView;
    }

    public void setOnLeftIconClickListener(OnActionBarChildClickListener listener) {
        mLeftIconView.setOnClickListener(listener == null ? null : listener::onClick);
    }
}

/*
 * Shows the cached splash ad full screen with a skip label and reports completion to the listener
 * once. newInstance stores a Launcher in the arguments, and onCreateView reads its showSeconds and
 * posts the finish Runnable on the root view. Either the timer or a tap on skip then calls
 * finishAd, and the finished flag lets only the first of them through. onDestroyView removes the
 * pending Runnable so no callback arrives after the view is gone.
 */
package com.elrazo.partner.presentation.screen.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.data.pref.Preferences;

/**
 * 启动广告：全屏显示缓存的广告图，右上角"跳过"；到时或点跳过后回调一次。
 */
public class AdFragment extends Fragment {

    public interface OnProgressListener {
        void onFinish();
    }

    private OnProgressListener onProgressListener;
    private boolean finished;

    /**
     * Kept as one field so the exact Runnable that was posted can be removed in onDestroyView; a
     * fresh method reference there would be a different object and would not match.
     */
    private final Runnable finish = this::finishAd;

    public static AdFragment newInstance(Launcher launcher) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("launcher", launcher);
        AdFragment fragment = new AdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView adImage = new ImageView(inflater.getContext());
        adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(new Preferences((MyApp) MyApp.Companion.instance()).getCurrentAdImage()).into(adImage);
        root.addView(adImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(inflater.getContext());
        skip.setText("跳过");
        skip.setOnClickListener(v -> finishAd());
        root.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP | android.view.Gravity.END));
        Launcher launcher = (Launcher) getArguments().getSerializable("launcher");
        // The delay is in milliseconds, e.g. the default 3 seconds gives 3000 ms; the long literal
        // keeps the multiplication in long arithmetic.
        root.postDelayed(finish, launcher.getShowSeconds() * 1000L);
        return root;
    }

    private void finishAd() {
        // If no listener is set yet, finished stays false, so a later skip tap can still deliver
        // once a listener exists.
        if (!finished && onProgressListener != null) {
            finished = true;
            onProgressListener.onFinish();
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            getView().removeCallbacks(finish);
        }
        super.onDestroyView();
    }
}

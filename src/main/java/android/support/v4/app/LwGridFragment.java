/*
 * Builds a view that stacks content and a hidden, centered ProgressBar in one FrameLayout and
 * switches which of the two is visible. onCreateView wraps a new GridView with createRoot, and
 * both setGridShown variants call setShown, which relies on the child order createRoot sets up:
 * content at index 0, progress bar at index 1. BaseRecyclerFragment reuses the two static helpers
 * for its own content.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

public abstract class LwGridFragment extends Fragment {

    private ViewGroup mRoot;
    private GridView mGrid;

    public abstract boolean isAttached();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGrid = new GridView(getActivity());
        mRoot = createRoot(mGrid);
        return mRoot;
    }

    public GridView getGridView() {
        return mGrid;
    }

    public void setGridShown(boolean shown) {
        // mRoot is null until onCreateView has run, so the view must exist before either show
        // method is called.
        setShown(mRoot, shown, true);
    }

    public void setGridShownNoAnimation(boolean shown) {
        setShown(mRoot, shown, false);
    }

    public static ViewGroup createRoot(View content) {
        FrameLayout root = new FrameLayout(content.getContext());
        ProgressBar progress = new ProgressBar(content.getContext());
        progress.setVisibility(View.GONE);
        root.addView(content);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public static void setShown(ViewGroup root, boolean shown, boolean animate) {
        // With shown true the content is the view to show and the progress bar the one to hide;
        // with false the two swap roles.
        View in = root.getChildAt(shown ? 0 : 1);
        View out = root.getChildAt(shown ? 1 : 0);
        if (animate) {
            in.startAnimation(AnimationUtils.loadAnimation(root.getContext(), android.R.anim.fade_in));
            out.startAnimation(AnimationUtils.loadAnimation(root.getContext(), android.R.anim.fade_out));
        }
        in.setVisibility(View.VISIBLE);
        out.setVisibility(View.GONE);
    }

}

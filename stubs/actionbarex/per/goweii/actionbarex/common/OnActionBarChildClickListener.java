// Stand-in for ActionBarEx (per.goweii.actionbarex): per.goweii.actionbarex.common.OnActionBarChildClickListener.
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}

/*
 * Declares empty presenter and view roles for the team screen, tying the presenter to this view
 * type through BaseContract.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface TeamNumContract {
	interface Presenter extends BaseContract.Presenter<View> {

	}

	interface View extends BaseContract.View {

	}
}

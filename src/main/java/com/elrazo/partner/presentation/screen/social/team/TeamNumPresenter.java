/*
 * Holds a social interactor and preferences passed in through its constructor, and adds no
 * behavior beyond what BasePresenter supplies.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class TeamNumPresenter extends BasePresenter<TeamNumContract.View> implements TeamNumContract.Presenter {
	SocialInteractor socialInteractor;
	Preferences preferences;

	@Inject
	public TeamNumPresenter(SocialInteractor socialInteractor, Preferences preferences) {
		this.socialInteractor = socialInteractor;
		this.preferences = preferences;
	}
}

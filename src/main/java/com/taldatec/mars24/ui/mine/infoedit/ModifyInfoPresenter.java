/*
 * Sends nickname and introduction changes through WalletRepository and reports the results to the
 * view. Each request's subscription goes into one CompositeDisposable. On success, the cached
 * login user is updated with the value sent, and the server's message is passed to onSaveSuccess.
 * On failure, the throwable's message goes to onSaveError. The view clears pending requests
 * through unsubscribe when it pauses.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.util.Log;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.WalletRepository;

public class ModifyInfoPresenter implements InfoEditContract.Presenter {
    private  InfoEditContract.View view;
    private  WalletRepository repository;
    private CompositeDisposable mCompositeDisposable;

    public ModifyInfoPresenter(InfoEditContract.View view, WalletRepository repository) {
        this.repository =repository;
        this.view =view;
        // Registering here links view and presenter as soon as the presenter is built.
        this.view.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void updateNickname( String passportId,  String token,  final String nickname) {
        mCompositeDisposable.add(repository.modifyNickName(passportId,token,nickname).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // The cached user changes only after the server accepts, and it takes the nickname
                // that was sent, not the response text s.
                LocalUser user = MarsApplication.getLoginUser();
                user.setNickName(nickname);
                MarsApplication.setLoginUser(user);
                view.onSaveSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onSaveError(throwable.getMessage());
                Log.i("TAG", "accept: " + throwable.getMessage());
            }
        }));
    }

    @Override
    public void updateIntroduce( String passportId, String token,  final String introduce) {
        mCompositeDisposable.add(repository.modifyIntroduce(passportId,token,introduce).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String s) {
                LocalUser user =MarsApplication.getLoginUser();
                // As with the nickname, the introduction that was sent is stored, and only on
                // success.
                user.setIntroduce(introduce);
                MarsApplication.setLoginUser(user);
                view.onSaveSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onSaveError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Unlike dispose, clear cancels pending requests but leaves the container usable, so saves
        // after the view resumes still subscribe normally.
        mCompositeDisposable.clear();
    }
}

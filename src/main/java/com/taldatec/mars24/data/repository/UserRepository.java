/*
 * Logs a user in through service 1, either with phone and password as separate arguments or with a
 * RequestBody the caller builds. Both paths emit the resulting LocalUser after
 * RxHelper.transform() and an identity map.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.LocalUser;

import okhttp3.RequestBody;

public class UserRepository {

    public Observable<LocalUser> login(String phone, String password){
        return RetrofitClient.getService(1).loginAccount(phone,password)
                .compose(RxHelper.transform())
                .map(new Function<LocalUser, LocalUser>() {
                    @Override
                    public LocalUser apply(LocalUser localUser) {
                        // Returns the LocalUser unchanged.
                        return localUser;
                    }
                });
    }

    public Observable<LocalUser> loginByBody(RequestBody requestBody){
        // The caller supplies the whole body and its content type, and nothing is checked or added
        // here.
        return RetrofitClient.getService(1).login(requestBody)
                .compose(RxHelper.transform())
                .map(new Function<LocalUser, LocalUser>() {
                    @Override
                    public LocalUser apply(LocalUser localUser) {
                        return localUser;
                    }
                });
    }
}

package com.taldatec.mars24.data.repository;

import a.a.d.e_2;
import a.a.f_2;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.LocalUser;

import okhttp3.RequestBody;

public class UserRepository {

    /**
     * Uses service 1, as does loginByBody.
     */
    public f_2<LocalUser> login(String passportId, String token){
        return RetrofitClient.getService(1).login(passportId,token)
                .a(RxHelper.transform())
                .b(new e_2<LocalUser, LocalUser>() {
                    @Override
                    public LocalUser apply(LocalUser localUser) {
                        return localUser;
                    }
                });
    }

    /**
     * Sends the caller-built body as given, and nothing here checks its content.
     */
    public f_2<LocalUser> loginByBody(RequestBody requestBody){
        return RetrofitClient.getService(1).loginByBody(requestBody)
                .a(RxHelper.transform())
                .b(new e_2<LocalUser, LocalUser>() {
                    @Override
                    public LocalUser apply(LocalUser baseResult) {
                        return baseResult;
                    }
                });
    }
}

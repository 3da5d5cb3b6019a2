/*
 * Account calls on service 1 cover verification codes, registration, password recovery and change,
 * and nickname and introduction edits. Each passes its arguments straight to the service. All but
 * registerAccount compose RxHelper.transform(). registerAccount returns the raw
 * BaseResult<Integer> with its own threading, so its subscribers handle that wrapper themselves.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.Observable;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;

public class WalletRepository {

    public Observable<String> requestVerifCode(String countryCode, String phone, int verifCategory, String graphCode){
        // The order is countryCode, phone, verifCategory, graphCode. registerAccount and
        // getBackPassword take no countryCode.
        return RetrofitClient.getService(1).requestVerifCode(countryCode,phone,verifCategory,graphCode)
                .compose(RxHelper.transform());
    }

    /**
     * Does not apply RxHelper.transform() and emits BaseResult<Integer>, with Schedulers.io() and
     * AndroidSchedulers.mainThread() applied instead.
     */
    public Observable<BaseResult<Integer>> registerAccount(
            String phone,String password,String nickname,String code,int verifCategory,String inviteCode){
        // Passwords, codes and inviteCode go to the service as given, and nothing is trimmed or
        // validated here.
        return RetrofitClient.getService(1).registerAccount(phone,password,nickname,code,verifCategory,inviteCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<String> modifyNickName(String passportId, String token, String nickname){
        return RetrofitClient.getService(1).updateUserNick(passportId,token,nickname)
                .compose(RxHelper.transform());
    }

    public Observable<String> modifyIntroduce(String passportId, String token, String introduce){
        // Same passportId, token, value layout as modifyNickName.
        return RetrofitClient.getService(1).updateIntroduce(passportId,token,introduce)
                .compose(RxHelper.transform());
    }

    /**
     * verifCategory is an int here, as in requestVerifCode.
     */
    public Observable<String> getBackPassword(String phone, String password, String code, int verifCategory){
        // Unlike updatePassword, this takes no passportId or token, only phone, the new password
        // and the code.
        return RetrofitClient.getService(1).getBackPassword(phone,password,code,verifCategory)
                .compose(RxHelper.transform());
    }

    /**
     * Declared with a raw Observable, so the element type is unchecked and callers must cast what it
     * emits.
     */
    public Observable updatePassword(String passportId, String token, String newPassword, String oldPassword){
        // newPassword comes before oldPassword, and swapping them compiles without error because
        // both are Strings.
        return RetrofitClient.getService(1).updateUserPassword(passportId,token,newPassword,oldPassword)
                .compose(RxHelper.transform());
    }


}

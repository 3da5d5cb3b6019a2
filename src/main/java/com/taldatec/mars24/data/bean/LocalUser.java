/*
 * Keeps one process-wide LocalUser that copies login fields from a LoginBean and turns itself into
 * storable text. serialize writes the object with Java serialization, maps the bytes to ISO-8859-1
 * text and URL-encodes it. deSerialization undoes those steps in reverse. setUserBean fills the
 * object and returns the singleton's serialized text.
 */
package com.taldatec.mars24.data.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * des:本地存储登陆数据
 */
public class LocalUser extends LoginBean {

    private LocalUser() {
        super();
    }

    private static LocalUser instance;

    /**
     * Synchronized so two threads cannot both see null and create separate instances.
     */
    public static synchronized LocalUser getInstance() {
        if (instance == null) instance = new LocalUser();
        return instance;
    }

    public static String serialize(LocalUser u) {
        try {
            //序列化
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(u);
            // ISO-8859-1 maps each byte from 0 to 255 to exactly one char, so the bytes survive
            // the string round trip. URL encoding then turns the result into plain ASCII.
            String serUrl = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            return serUrl;
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException produces null, so callers must handle a null result.
            return null;
        }
    }

    public static LocalUser deSerialization(String info) {
        try {
            String redUrl = URLDecoder.decode(info, "UTF-8");
            // Reverses serialize's ISO-8859-1 step exactly; decoding with another charset would
            // alter the bytes and break readObject.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redUrl.getBytes("ISO-8859-1"));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // If the stream holds some other type, this cast throws ClassCastException, which is
            // not caught here.
            LocalUser user = (LocalUser) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return user;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String setUserBean(LoginBean bean) {
        this.setNickName(bean.getNickName());
        this.setIconUrl(bean.getIconUrl());
        this.setToken(bean.getToken());
        this.setPassportId(bean.getPassportId());
        // Serializes the singleton, which is this object only when setUserBean is called on
        // getInstance().
        return serialize(getInstance());
    }
}

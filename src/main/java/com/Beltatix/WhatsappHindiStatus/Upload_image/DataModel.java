/*
 * Holds one feed post as Upload_Status builds it from the server's JSON: image is the base address
 * plus the file name, TempUrl the bare file name, and personPhoto likewise the base plus a name.
 * With a base B and the file one.png, image is B followed by one.png and TempUrl is one.png; an
 * empty name leaves TempUrl empty, which CommentsActivity treats as a text-only post.
 */
package com.Beltatix.WhatsappHindiStatus.Upload_image;

/**
 * One post of the feed. person_id, personGivenName, personpost and personPhoto are the poster's.
 */
public class DataModel {

    String image;
    String TempUrl;
    String desc;
    String post_id;
    String tokenfcm;
    String person_id;
    String personGivenName;
    String personPhoto;
    String personpost;
    /**
     * Not set by the constructor, so it is 0 until setFlaglike is called.
     */
    int flaglike;

    public DataModel(String image, String TempUrl, String desc, String post_id, String tokenfcm,
                     String person_id, String personGivenName, String personPhoto, String personpost) {
        this.image = image;
        this.TempUrl = TempUrl;
        this.desc = desc;
        this.post_id = post_id;
        this.tokenfcm = tokenfcm;
        this.person_id = person_id;
        this.personGivenName = personGivenName;
        this.personPhoto = personPhoto;
        this.personpost = personpost;
    }

    public String getImage() {
        return image;
    }

    public String getTempUrl() {
        return TempUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getTokenfcm() {
        return tokenfcm;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getPersonGivenName() {
        return personGivenName;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getPersonpost() {
        return personpost;
    }

    public int getFlaglike() {
        return flaglike;
    }

    public void setFlaglike(int flaglike) {
        this.flaglike = flaglike;
    }
}

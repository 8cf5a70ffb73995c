package com.norvania.careenzo.aMajorModules.providerHospital.models;

/** One tile of the hospital's services tab: a title and its drawable id. */
public class Models
{
    private String title;
    private int imgId;

    public Models(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }
}

package com.norvania.careenzo.pojoClasses;

/** Reply of favoriteList: whether the provider was added to or removed from the favourites. */
public class FavouritesPojo
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

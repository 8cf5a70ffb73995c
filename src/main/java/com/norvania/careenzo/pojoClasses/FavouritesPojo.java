package com.norvania.careenzo.pojoClasses;

/** Reply of favoriteList: whether the provider was added to or removed from the favourites. */
public class FavouritesPojo extends Reply
{
}

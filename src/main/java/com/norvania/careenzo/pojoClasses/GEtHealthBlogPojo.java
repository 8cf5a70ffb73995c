/*
 * Models the reply of both blog calls as a list of Detail. Unlike the other fields, likeStatus has
 * a setter, so a caller can overwrite a post's like state in the list it already holds without
 * fetching it again.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getHealthBlogs / getFavoriteHealthBlogs: blog posts with the user's like status. */
public class GEtHealthBlogPojo extends DetailsReply<List<GEtHealthBlogPojo.Detail>>
{
    public static class Detail
    {
        private String likeStatus;
        private String logoImage;
        private String image;
        private String title;
        private String time;
        private String description;
        private String id;

        public String getLikeStatus() {
            return likeStatus;
        }

        /**
         * The only setter in the class; the new value is stored as given, null included, and
         * nothing here sends it anywhere.
         */
        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }
    }
}

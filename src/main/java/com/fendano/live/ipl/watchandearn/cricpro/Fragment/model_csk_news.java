/*
 * Database model for a post. Firebase creates it with the empty constructor and fills it through
 * the setters, and the list screens read it through the getters.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

/**
 * A post with a title, an image and the address it links to.
 */
public class model_csk_news {
    /**
     * The bean property names must match the child keys title, image and url for the mapping to
     * fill them.
     */
    private String title, image, url;

    public model_csk_news() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

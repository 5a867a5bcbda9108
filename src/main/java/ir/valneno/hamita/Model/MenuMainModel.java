package ir.valneno.hamita.Model;

/**
 * One item of the home menu: a drawable resource and two labels.
 */
public class MenuMainModel {

    private int image;
    private String title;
    private String comment;

    public MenuMainModel(int image, String title, String comment) {
        this.image = image;
        this.title = title;
        this.comment = comment;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }
}

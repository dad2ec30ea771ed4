package app.organization.member;

public interface OnImageUrlListener {
    /**
     * Receives a member's image URL with all spaces already removed.
     */
    void onImageUrlSelected(String imageUrl);
}

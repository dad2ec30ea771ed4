package app.organization.member;

public interface OnImageUrlListener {
    /**
     * Receives a contact's phone number (MemberBean.imgUrl) with all spaces already removed.
     */
    void onPhoneSelected(String phone);
}

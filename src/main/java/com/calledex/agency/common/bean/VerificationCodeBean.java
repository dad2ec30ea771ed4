package com.calledex.agency.common.bean;

/**
 * A slider captcha from the server. captchaOnOff "00" means none is needed and the SMS code is
 * asked for at once; otherwise originalImage (the picture with the gap) and slidingImage (the
 * block) are base64 images, yheight the block's top as a fraction of the picture's height, and
 * codeId names the puzzle when the drag is checked.
 */
public class VerificationCodeBean {
    public String captchaOnOff;
    public String codeId;
    public String originalImage;
    public String slidingImage;
    public float yheight;
}

package event;

/**
 * The bank branch chosen in the bank pickers: the bank's code and name, and the branch's name.
 */
public class BankSelectEvent {

    public String bankId;
    public String bankAreaCode;
    public String bankName;

    public BankSelectEvent(String bankId, String bankAreaCode, String bankName) {
        this.bankId = bankId;
        this.bankAreaCode = bankAreaCode;
        this.bankName = bankName;
    }
}

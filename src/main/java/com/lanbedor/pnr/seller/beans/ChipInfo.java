package com.lanbedor.pnr.seller.beans;

public class ChipInfo {
    private String cardType;
    /**
     * The accessors are isCard and setCard, so the bean property is card rather than isCard.
     */
    private boolean isCard;
    private String serviceId;

    /**
     * @return the cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * @return the serviceId
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * @return the isCard
     */
    public boolean isCard() {
        return isCard;
    }

    /**
     * @param isCard the isCard to set
     */
    public void setCard(boolean isCard) {
        this.isCard = isCard;
    }

    /**
     * @param cardType the cardType to set
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * @param serviceId the serviceId to set
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}

package app.dao;

import com.talrador.drive.android.app.data.local.InquiryService;

/**
 * <br>Establishes Data Access Object interface<br>
 */
public interface SupportDao {

    /**
     * Retrieves the InquiryService Object stored for the provided gig id
     * @param gigId of interest
     * @return InquiryService Object
     */
    InquiryService getByGigId(final int gigId);

    /**
     * Inserts or replaces the InquiryService Object in the local DB
     * @param inquiryService object to be inserted
     * @param continuation used for interactions with the coroutine framework
     * @return the id of the inserted InquiryService Object
     */
    Object insert(final InquiryService inquiryService, final ba.c_2 continuation);
}

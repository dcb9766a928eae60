/*
 * Lists one constant for each error code the cash register can reply with, from 1 to 255 with no
 * gaps and none for 0. The constants carry no data of their own. describe in Labels.kt maps every
 * one of them to the same generic message, so the number only tells the codes apart.
 */
package com.branotro.nrskmp.core.models.enumClasses

/** An error the cash register answers with: Error<n> for the hex code n of its reply (1 to FF). */
enum class ErrorCode {
    /**
     * Each row holds twelve entries, and Error<n> sits at ordinal n - 1. Example: a reply of 1A is
     * 26 in decimal, which is Error26 at ordinal 25.
     */
    Error1, Error2, Error3, Error4, Error5, Error6, Error7, Error8, Error9, Error10, Error11, Error12,
    Error13, Error14, Error15, Error16, Error17, Error18, Error19, Error20, Error21, Error22, Error23, Error24,
    Error25, Error26, Error27, Error28, Error29, Error30, Error31, Error32, Error33, Error34, Error35, Error36,
    Error37, Error38, Error39, Error40, Error41, Error42, Error43, Error44, Error45, Error46, Error47, Error48,
    Error49, Error50, Error51, Error52, Error53, Error54, Error55, Error56, Error57, Error58, Error59, Error60,
    Error61, Error62, Error63, Error64, Error65, Error66, Error67, Error68, Error69, Error70, Error71, Error72,
    Error73, Error74, Error75, Error76, Error77, Error78, Error79, Error80, Error81, Error82, Error83, Error84,
    Error85, Error86, Error87, Error88, Error89, Error90, Error91, Error92, Error93, Error94, Error95, Error96,
    Error97, Error98, Error99, Error100, Error101, Error102, Error103, Error104, Error105, Error106, Error107, Error108,
    Error109, Error110, Error111, Error112, Error113, Error114, Error115, Error116, Error117, Error118, Error119, Error120,
    Error121, Error122, Error123, Error124, Error125, Error126, Error127, Error128, Error129, Error130, Error131, Error132,
    Error133, Error134, Error135, Error136, Error137, Error138, Error139, Error140, Error141, Error142, Error143, Error144,
    /**
     * Counting on by twelve per row, this row starts at Error157 (hex 9D); the rows stay in order
     * so that ordinals keep matching the codes.
     */
    Error145, Error146, Error147, Error148, Error149, Error150, Error151, Error152, Error153, Error154, Error155, Error156,
    Error157, Error158, Error159, Error160, Error161, Error162, Error163, Error164, Error165, Error166, Error167, Error168,
    Error169, Error170, Error171, Error172, Error173, Error174, Error175, Error176, Error177, Error178, Error179, Error180,
    Error181, Error182, Error183, Error184, Error185, Error186, Error187, Error188, Error189, Error190, Error191, Error192,
    Error193, Error194, Error195, Error196, Error197, Error198, Error199, Error200, Error201, Error202, Error203, Error204,
    Error205, Error206, Error207, Error208, Error209, Error210, Error211, Error212, Error213, Error214, Error215, Error216,
    Error217, Error218, Error219, Error220, Error221, Error222, Error223, Error224, Error225, Error226, Error227, Error228,
    Error229, Error230, Error231, Error232, Error233, Error234, Error235, Error236, Error237, Error238, Error239, Error240,
    Error241, Error242, Error243, Error244, Error245, Error246, Error247, Error248, Error249, Error250, Error251, Error252,
    /**
     * Error255 is the last entry and matches FF, the largest one-byte code. The 21 full rows of
     * twelve plus these three make 255 entries.
     */
    Error253, Error254, Error255,
}

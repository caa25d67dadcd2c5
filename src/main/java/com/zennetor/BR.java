/*
 * Gives each data binding variable or observable property name a fixed int id; bindings receive
 * these ids in setVariable, and observables pass them when announcing a changed property. Ids run
 * from 1 to 94 with no gaps or repeats, following the names' case-sensitive sorted order, so an id
 * says nothing about meaning or grouping.
 */
package com.zennetor;

public class BR {
  /**
   * Zero is reserved for the whole-object case: a change reported with this id tells listeners
   * that every property may have changed, so no named property shares it.
   */
  public static final int _all = 0;

  public static final int accessEndCalendar = 1;

  public static final int accessStartCalendar = 2;

  public static final int accessType = 3;

  public static final int activities = 4;

  public static final int activitiesListIsEmpty = 5;

  public static final int address = 6;

  public static final int addressName = 7;

  public static final int addressNameToDisplay = 8;

  public static final int autolock = 9;

  public static final int bigSize = 10;

  public static final int bleDanalockDevices = 11;

  public static final int bleDanalockDevicesIsEmpty = 12;

  public static final int blockedToBlocked = 13;

  public static final int brakeAndGoBack = 14;

  public static final int canBeDeleted = 15;

  public static final int closeVisible = 16;

  public static final int code = 17;

  public static final int codeWrong = 18;

  public static final int companyLogo = 19;

  public static final int confirmCode = 20;

  public static final int dataUpdating = 21;

  public static final int deviceCode = 22;

  public static final int deviceInfo = 23;

  public static final int deviceInfoScanned = 24;

  public static final int deviceNames = 25;

  public static final int deviceSerialNumber = 26;

  public static final int deviceUsersIsEmpty = 27;

  public static final int devices = 28;

  public static final int devicesToShareIsEmpty = 29;

  public static final int doorCodeDescription = 30;

  public static final int doorImgUrl = 31;

  public static final int email = 32;

  public static final int favoriteDoor = 33;

  public static final int firstName = 34;

  /**
   * Because order is alphabetical, the weekday string ids scatter: 35 friday, 58 monday, 70
   * saturday, 75 sunday, 76 thursday, 78 tuesday, 90 wednesday, so code cannot step through them
   * as a range.
   */
  public static final int fridayTimeStr = 35;

  public static final int fullName = 36;

  public static final int haveUnregisteredDoors = 37;

  public static final int imageUrl = 38;

  /**
   * The is-prefixed ids span 39 to 49, but isEditMode (42), isOwner (46) and isShareKeyState (49)
   * sit among the validity flags, so a range test on these numbers mixes kinds.
   */
  public static final int isAddressNameValid = 39;

  public static final int isAddressValid = 40;

  public static final int isCodeValid = 41;

  public static final int isEditMode = 42;

  public static final int isEmailValid = 43;

  public static final int isFirstNameValid = 44;

  public static final int isNameValid = 45;

  public static final int isOwner = 46;

  public static final int isPasswordValid = 47;

  public static final int isPhoneNumberValid = 48;

  public static final int isShareKeyState = 49;

  public static final int lastName = 50;

  public static final int locationAdmin = 51;

  public static final int locationId = 52;

  public static final int locationInfo = 53;

  public static final int locationInstaller = 54;

  public static final int lockUnlockNotifications = 55;

  public static final int mayShare = 56;

  public static final int message = 57;

  public static final int mondayTimeStr = 58;

  public static final int name = 59;

  public static final int operationState = 60;

  public static final int ownerOrManagerOfDevices = 61;

  public static final int password = 62;

  public static final int phoneNumber = 63;

  public static final int profileImg = 64;

  /**
   * The numbered pairs land together, pulseDuration1 and 2 at 65 and 66, startDelay1 and 2 at 73
   * and 74, only because their names sort next to each other.
   */
  public static final int pulseDuration1 = 65;

  public static final int pulseDuration2 = 66;

  /**
   * Sorting is by character code, so rePassword (67) comes before readOnly (68): an uppercase
   * letter sorts ahead of any lowercase one.
   */
  public static final int rePassword = 67;

  public static final int readOnly = 68;

  public static final int resendCodeSecondsLeft = 69;

  public static final int saturdayTimeStr = 70;

  public static final int selectedDevicesListNotEmpty = 71;

  public static final int speed = 72;

  public static final int startDelay1 = 73;

  public static final int startDelay2 = 74;

  public static final int sundayTimeStr = 75;

  public static final int thursdayTimeStr = 76;

  public static final int timeLimit = 77;

  public static final int tuesdayTimeStr = 78;

  public static final int twistAssist = 79;

  public static final int userCanDeleteLocation = 80;

  public static final int userCanEditLocation = 81;

  public static final int userDevicesIsEmpty = 82;

  public static final int userLocations = 83;

  public static final int userLocationsIsEmpty = 84;

  public static final int userName = 85;

  public static final int userToInviteViewModels = 86;

  public static final int users = 87;

  public static final int viewModel = 88;

  public static final int wasError = 89;

  public static final int wednesdayTimeStr = 90;

  public static final int yaleDeviceInfo = 91;

  public static final int yaleDevices = 92;

  public static final int yaleDevicesIsEmpty = 93;

  /**
   * Highest id; a table indexed by these ids needs 95 slots, 0 through 94.
   */
  public static final int yalePinAdded = 94;
}

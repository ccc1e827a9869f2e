/*
 * Turns each contract request into a subscription on the matching model Observable and maps every
 * response back onto two view callbacks. The method asks mModel for the Observable, subscribes an
 * anonymous Observer and passes the resulting Subscription to mRxManage.add. A transport failure
 * is logged through KLog and reported as ConstantsKeys.ERROR_NETWORK. A received response object
 * goes to showSuccess when its errcode is 0 and to showError with that errcode otherwise;
 * applypile is the only method that adds more success codes. mModel and mRxManage are used
 * directly in every request method and mView in the callbacks, so all three must be set before any
 * request is made.
 */
package com.braneza.ship.android.mvp.presenter;

import com.common.android.flog.KLog;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.ApplyPileData;
import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.module.CapacityData;
import com.braneza.ship.android.module.ChargeDayDetailListData;
import com.braneza.ship.android.module.DayBillData;
import com.braneza.ship.android.module.MeterSwitchData;
import com.braneza.ship.android.module.ModifyPwdData;
import com.braneza.ship.android.module.MonthBillData;
import com.braneza.ship.android.module.OrderInfoData;
import com.braneza.ship.android.module.OrderListData;
import com.braneza.ship.android.module.PayNotifyData;
import com.braneza.ship.android.module.RechareRecordListData;
import com.braneza.ship.android.module.RegisterData;
import com.braneza.ship.android.module.ReporyHistoryListData;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.module.SumbitDeviceErrorData;
import com.braneza.ship.android.module.UnsePileData;
import com.braneza.ship.android.module.UploasImageData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.mvp.contract.MVPContract;

import rx.Observer;

/**
 * The fields mModel, mView and mRxManage are inherited from MVPContract.Presenter and hold no
 * per-request state. Several requests can therefore be in flight at once, and their callbacks all
 * reach the same view in whatever order the Observables emit. A view that issues two calls
 * answering with the same data type cannot tell the results apart by type alone.
 */
public class MVPPresenter extends MVPContract.Presenter {

    /**
     * smsType and mobile go to the model unchanged; no range or format checks happen in this
     * class. This method sets the pattern that every later request copies: subscribe, pass the
     * Subscription to mRxManage, report errors as a network code and split responses on errcode.
     */
    @Override
    public void getSms(int smsType, String mobile) {
        // The Subscription returned by subscribe is kept by mRxManage instead of being dropped, so
        // whatever release mRxManage performs also covers this request. Without the add, the
        // presenter would hold no handle to this request after it starts.
        mRxManage.add(mModel.getSms(smsType,mobile).subscribe(new Observer<SmsData>() {
            // Completion is ignored. If the Observable completes without emitting, the view
            // receives neither showSuccess nor showError, and any waiting state it shows stays as
            // it is.
            @Override
            public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The message is logged before the view is told, and the view only ever gets
                    // the fixed ERROR_NETWORK code, never the Throwable. In RxJava 1, subscribe
                    // with an Observer routes an exception thrown inside onNext, such as a null
                    // response object failing at getErrcode, to this onError as well, so that case
                    // is also shown as a network error.
                    KLog.e(e.getMessage());
                    mView.showError(ConstantsKeys.ERROR_NETWORK);
                }

                @Override
                public void onNext(SmsData smsData) {
                    // Zero is the only success code here. For example, errcode 0 calls showSuccess
                    // with the whole SmsData, and errcode 3 calls showError(3) and the data object
                    // is discarded.
                    if (smsData.getErrcode() == 0) {
                        mView.showSuccess(smsData);
                    } else {
                        // The server's code is forwarded raw, so the view has to know what each
                        // value means. The only value this class produces itself is ERROR_NETWORK.
                        mView.showError(smsData.getErrcode());
                    }
                }
            }));
    }

    /**
     * mobile, password and smsCode are forwarded in this order without checks. Any earlier getSms
     * step is up to the caller, because this presenter does not link the two calls.
     */
    @Override
    public void register(String mobile, String password, String smsCode) {
        mRxManage.add(mModel.register(mobile, password, smsCode).subscribe(new Observer<RegisterData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(RegisterData registerData) {
                if (registerData.getErrcode() == 0) {
                    mView.showSuccess(registerData);
                } else {
                    mView.showError(registerData.getErrcode());
                }
            }
        }));
    }

    /**
     * tag is passed to the model alongside the credentials and is not otherwise read here. A
     * successful login reaches the view as UserData.
     */
    @Override
    public void login(String cellphone, String password, String tag) {
        mRxManage.add(mModel.login(cellphone, password, tag).subscribe(new Observer<UserData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(UserData userData) {
                if (userData.getErrcode() == 0) {
                    mView.showSuccess(userData);
                } else {
                    mView.showError(userData.getErrcode());
                }
            }
        }));
    }
    /**
     * SMS login answers with the same UserData type as login and getUserInfo. A view that issues
     * more than one of these calls must track for itself which request a showSuccess(UserData)
     * belongs to.
     */
    @Override
    public void smsLogin(String mobile, String smsCode) {
        mRxManage.add(mModel.smsLogin(mobile, smsCode).subscribe(new Observer<UserData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(UserData userData) {
                if (userData.getErrcode() == 0) {
                    mView.showSuccess(userData);
                } else {
                    mView.showError(userData.getErrcode());
                }
            }
        }));
    }
    /**
     * The old and new passwords are forwarded as given. Any check that they differ or meet a
     * format belongs to the caller or server.
     */
    @Override
    public void modifypwd(String password, String newPassword) {
        mRxManage.add(mModel.modifypwd(password, newPassword).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }
    /**
     * Reset uses the same ModifyPwdData response type as modifypwd, and also modifyName,
     * modifyNick, modifySex and modifyUserType, so the type does not identify which change
     * succeeded.
     */
    @Override
    public void restpwd(String mobile, String password, String smsCode) {
        mRxManage.add(mModel.restpwd(mobile, password, smsCode).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }
    /**
     * This request takes no arguments, so which user is returned is decided by the model.
     */
    @Override
    public void getUserInfo() {
        mRxManage.add(mModel.getUserInfo().subscribe(new Observer<UserData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(UserData userData) {
                if (userData.getErrcode() == 0) {
                    mView.showSuccess(userData);
                } else {
                    mView.showError(userData.getErrcode());
                }
            }
        }));
    }

    /**
     * The four strings travel in pairs, emeterId with emeterStatus and wmeterId with wmeterStatus,
     * and are forwarded in this order. Swapping the arguments at a call site would not be caught
     * here.
     */
    @Override
    public void setMeterswitch(String emeterId, String emeterStatus, String wmeterId, String wmeterStatus) {
        mRxManage.add(mModel.setMeterswitch(emeterId, emeterStatus, wmeterId, wmeterStatus).subscribe(new Observer<MeterSwitchData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(MeterSwitchData meterSwitchData) {
                if (meterSwitchData.getErrcode() == 0) {
                    mView.showSuccess(meterSwitchData);
                } else {
                    mView.showError(meterSwitchData.getErrcode());
                }
            }
        }));
    }

    /**
     * This is the only request whose result check accepts more than errcode 0. The view therefore
     * receives some non-success outcomes through showSuccess.
     */
    @Override
    public void applypile(String pileId, String yachtClubId) {
        mRxManage.add(mModel.applypile(pileId, yachtClubId).subscribe(new Observer<ApplyPileData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ApplyPileData applyPileData) {
                // Three codes count as success: 0, ConstantsKeys.ERROR_PILE_IN_USE and
                // ConstantsKeys.ERROR_PILE_HELD. Any other value, including ERROR_NETWORK if the
                // server ever returned it, takes the showError branch.
                if (applyPileData.getErrcode() == 0|| applyPileData.getErrcode() == ConstantsKeys.ERROR_PILE_IN_USE||applyPileData.getErrcode() == ConstantsKeys.ERROR_PILE_HELD) {
                    // showSuccess gets the ApplyPileData unchanged, so a view handling it must
                    // read getErrcode itself to tell a granted pile (0) from the in-use or held
                    // codes.
                    mView.showSuccess(applyPileData);
                } else {
                    mView.showError(applyPileData.getErrcode());
                }
            }
        }));
    }

    /**
     * Release is keyed by pileCode, while applypile takes a pileId plus yachtClubId. Callers need
     * to supply whichever identifier each request expects.
     */
    @Override
    public void unusepile(String pileCode) {
        mRxManage.add(mModel.unusepile(pileCode).subscribe(new Observer<UnsePileData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(UnsePileData unsePileData) {
                if (unsePileData.getErrcode() == 0) {
                    mView.showSuccess(unsePileData);
                } else {
                    mView.showError(unsePileData.getErrcode());
                }
            }
        }));
    }

    /**
     * The fault history request takes no filter, so its scope is decided by the model. Its result
     * type, ReporyHistoryListData, is different from sumbitfault's response type.
     */
    @Override
    public void faultlist() {
        mRxManage.add(mModel.faultlist().subscribe(new Observer<ReporyHistoryListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ReporyHistoryListData reporyHistoryListData) {
                if (reporyHistoryListData.getErrcode() == 0) {
                    mView.showSuccess(reporyHistoryListData);
                } else {
                    mView.showError(reporyHistoryListData.getErrcode());
                }
            }
        }));
    }
    /**
     * No arguments are sent. An empty list with errcode 0 still reaches showSuccess, because only
     * the code is checked and not the contents.
     */
    @Override
    public void getYachtLists( ) {
        mRxManage.add(mModel.getYachtLists( ).subscribe(new Observer<YachtListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(YachtListData yachtListData) {
                if (yachtListData.getErrcode() == 0) {
                    mView.showSuccess(yachtListData);
                } else {
                    mView.showError(yachtListData.getErrcode());
                }
            }
        }));
    }
    /**
     * The five filter strings are forwarded positionally. searchStation takes the same five plus
     * pile, so a call site moving between the two must keep this order.
     */
    @Override
    public void getBerthLists(String yachtClubId, String berthNumber, String state, String price, String length) {
        mRxManage.add(mModel.getBerthLists(yachtClubId, berthNumber, state, price, length).subscribe(new Observer<BerthListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(BerthListData berthListData) {
                if (berthListData.getErrcode() == 0) {
                    mView.showSuccess(berthListData);
                } else {
                    mView.showError(berthListData.getErrcode());
                }
            }
        }));
    }
    @Override
    public void getRechareRecordList(int createTime) {
        // createTime is passed through without checks. Which records it selects is decided by the
        // model or server.
        mRxManage.add(mModel.getRechareRecordList(createTime).subscribe(new Observer<RechareRecordListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(RechareRecordListData rechareRecordListData) {
                // As with the other requests, an empty record list with errcode 0 still counts as
                // success, since the check never looks at the list.
                if (rechareRecordListData.getErrcode() == 0) {
                    mView.showSuccess(rechareRecordListData);
                } else {
                    mView.showError(rechareRecordListData.getErrcode());
                }
            }
        }));
    }

    /**
     * The order list request takes no paging or filter arguments in this class.
     */
    @Override
    public void getOrderList() {
        mRxManage.add(mModel.getOrderList().subscribe(new Observer<OrderListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(OrderListData orderListData) {
                if (orderListData.getErrcode() == 0) {
                    mView.showSuccess(orderListData);
                } else {
                    mView.showError(orderListData.getErrcode());
                }
            }
        }));
    }
    @Override
    public void getOrderYachtList( ) {
        // No arguments are sent, so the range of the returned records is decided by the model.
        mRxManage.add(mModel.getOrderYachtList( ).subscribe(new Observer<ChargeDayDetailListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            // This call answers with ChargeDayDetailListData, not YachtListData. Views issuing
            // getOrderYachtList must expect that type in showSuccess.
            @Override
            public void onNext(ChargeDayDetailListData chargeDayDetailListData) {
                if (chargeDayDetailListData.getErrcode() == 0) {
                    mView.showSuccess(chargeDayDetailListData);
                } else {
                    mView.showError(chargeDayDetailListData.getErrcode());
                }
            }
        }));
    }
    /**
     * type and accountMoney are forwarded as received; the float amount is not rounded, scaled or
     * checked here. The created order comes back as OrderInfoData, from which the caller can take
     * an id for payNofity.
     */
    @Override
    public void buildOrder(String type, float accountMoney) {
        mRxManage.add(mModel.buildOrder(type, accountMoney).subscribe(new Observer<OrderInfoData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(OrderInfoData orderInfoData) {
                if (orderInfoData.getErrcode() == 0) {
                    mView.showSuccess(orderInfoData);
                } else {
                    mView.showError(orderInfoData.getErrcode());
                }
            }
        }));
    }

    @Override
    public void payNofity(String orderInfoId) {
        // orderInfoId goes to the model as given. A nonzero errcode here means the notification was
        // rejected, and it reaches the view like any other failure.
        mRxManage.add(mModel.payNofity(orderInfoId).subscribe(new Observer<PayNotifyData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(PayNotifyData payNotifyData) {
                // Only errcode 0 confirms the notification to the view. An exception raised by the
                // view inside showSuccess would reach onError under RxJava 1 and appear as a
                // network error.
                if (payNotifyData.getErrcode() == 0) {
                    mView.showSuccess(payNotifyData);
                } else {
                    mView.showError(payNotifyData.getErrcode());
                }
            }
        }));
    }
    /**
     * modifyName, modifyNick, modifySex and modifyUserType each send a single field and each
     * answer with ModifyPwdData. The result check is identical in all four.
     */
    @Override
    public void modifyName(String name) {
        mRxManage.add(mModel.modifyName(name).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }

    /**
     * nickName is forwarded as given; empty or unchanged values are not filtered here.
     */
    @Override
    public void modifyNick(String nickName) {
        mRxManage.add(mModel.modifyNick(nickName).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }

    /**
     * sex is a free String here, so any value encoding is set by the caller and the model.
     */
    @Override
    public void modifySex(String sex) {
        mRxManage.add(mModel.modifySex(sex).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }

    /**
     * userType is an int passed through without a range check.
     */
    @Override
    public void modifyUserType(int userType) {
        mRxManage.add(mModel.modifyUserType(userType).subscribe(new Observer<ModifyPwdData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(ModifyPwdData modifyPwdData) {
                if (modifyPwdData.getErrcode() == 0) {
                    mView.showSuccess(modifyPwdData);
                } else {
                    mView.showError(modifyPwdData.getErrcode());
                }
            }
        }));
    }

    /**
     * filepath is handed to the model as a path String. Reading the file and building the upload
     * both happen there, so a missing file shows up as either onError or a server errcode,
     * depending on the model.
     */
    @Override
    public void uploadUserHead(String filepath) {
        mRxManage.add(mModel.uploadUserHead(filepath).subscribe(new Observer<UploasImageData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(UploasImageData uploasImageData) {
                if (uploasImageData.getErrcode() == 0) {
                    mView.showSuccess(uploasImageData);
                } else {
                    mView.showError(uploasImageData.getErrcode());
                }
            }
        }));
    }

    @Override
    public void sumbitfault(String yachtClubId, String description, String pileId, String faultImg) {
        // faultImg is a single String; any joining of several pictures into it must happen before
        // this call.
        mRxManage.add(mModel.sumbitfault(yachtClubId, description, pileId, faultImg).subscribe(new Observer<SumbitDeviceErrorData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(SumbitDeviceErrorData sumbitDeviceErrorData) {
                // Success here returns the SumbitDeviceErrorData as a whole. The view decides what
                // to show from it.
                if (sumbitDeviceErrorData.getErrcode() == 0) {
                    mView.showSuccess(sumbitDeviceErrorData);
                } else {
                    mView.showError(sumbitDeviceErrorData.getErrcode());
                }
            }
        }));
    }

    /**
     * yearMonth is a String forwarded unchanged, so its format is whatever the model and server
     * expect.
     */
    @Override
    public void getMonthBill(String yearMonth) {
        mRxManage.add(mModel.getMonthBill(yearMonth).subscribe(new Observer<MonthBillData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(MonthBillData monthBillData) {
                if (monthBillData.getErrcode() == 0) {
                    mView.showSuccess(monthBillData);
                } else {
                    mView.showError(monthBillData.getErrcode());
                }
            }
        }));
    }

    @Override
    public void getDayBill(String month) {
        // month is likewise passed through unchecked. A malformed value surfaces only as a
        // server errcode or -1.
        mRxManage.add(mModel.getDayBill(month).subscribe(new Observer<DayBillData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(DayBillData dayBillData) {
                // The blank line after showSuccess has no effect. The check is the same
                // errcode-zero split used everywhere else.
                if (dayBillData.getErrcode() == 0) {
                    mView.showSuccess(dayBillData);

                } else {
                    mView.showError(dayBillData.getErrcode());
                }
            }
        }));
    }

    /**
     * pile is the extra sixth filter compared with getBerthLists. The result type is
     * StationListData, not BerthListData, so the two searches reach the view as different types.
     */
    @Override
    public void searchStation(String yachtClubId, String berthNumber, String state, String price, String length, String pile) {
        mRxManage.add(mModel.searchStation(yachtClubId, berthNumber, state, price, length, pile).subscribe(new Observer<StationListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(StationListData stationListData) {
                if (stationListData.getErrcode() == 0) {
                    mView.showSuccess(stationListData);

                } else {
                    mView.showError(stationListData.getErrcode());
                }
            }
        }));
    }

    /**
     * pileCode is the same kind of key unusepile takes. Any CapacityData with errcode 0 is passed
     * on, whatever the capacity values inside it.
     */
    @Override
    public void getCapacity(String pileCode) {
        mRxManage.add(mModel.getCapacity(pileCode).subscribe(new Observer<CapacityData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ConstantsKeys.ERROR_NETWORK);
            }

            @Override
            public void onNext(CapacityData capacityData) {
                if (capacityData.getErrcode() == 0) {
                    mView.showSuccess(capacityData);

                } else {
                    mView.showError(capacityData.getErrcode());
                }
            }
        }));
    }

}

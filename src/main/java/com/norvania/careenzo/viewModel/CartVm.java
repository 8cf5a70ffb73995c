/*
 * Wraps the cart, checkout and address endpoints of ApiInterface as LiveData for the shopping
 * screens. Every method passes a Retrofit call to RegisterVm.results with the dialog flag set. As
 * a result, each request shows the shared blocking progress dialog until its reply, and an empty
 * or failed reply becomes a toast. Calling a method again issues a new request with a fresh
 * LiveData, so a screen must observe the one each call returns.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.AddAddressPojo;
import com.norvania.careenzo.pojoClasses.AddToCartPojo;
import com.norvania.careenzo.pojoClasses.GetAddressesPojo;
import com.norvania.careenzo.pojoClasses.GetCartItemPojo;
import com.norvania.careenzo.pojoClasses.GetLastAddPojo;
import com.norvania.careenzo.pojoClasses.GetPharMedicinsDetailPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailsPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.norvania.careenzo.viewModel.RegisterVm.results;

/**
 * ViewModel for the medicine cart, checkout and delivery addresses. Each method returns a new
 * LiveData that emits only a non-null body, as RegisterVm's do.
 */
public class CartVm extends ViewModel {

    /**
     * Built per ViewModel from ApiClient.apiClient(). The methods below only create calls from it;
     * results enqueues them.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

    public LiveData<AddToCartPojo> addToCart(Activity activity, String userId, String pharmacyId, String medicineId, String quantity) {
        return results(activity, apiInterface.addToCart(userId, pharmacyId, medicineId, quantity), true);
    }

    public LiveData<GetCartItemPojo> getCartItemsResults(Activity activity, String userId) {
        return results(activity, apiInterface.getCartItems(userId), true);
    }

    /**
     * The reply is read as a raw Map, so the screen picks keys out of the JSON itself rather than
     * getting a typed object.
     */
    public LiveData<Map> removeCartItemResults(Activity activity, String cartId) {
        return results(activity, apiInterface.removeCartItem(cartId), true);
    }

    public LiveData<GetPharMedicinsDetailPojo> getPharmacyResults(Activity activity, String userId) {
        return results(activity, apiInterface.getPharmacyDetails(userId), true);
    }

    /**
     * Sent as a multipart form. The text fields arrive as RequestBody parts the caller built, and
     * prescription is the one file part.
     */
    public LiveData<OrderDetailsPojo> getOrderResults(Activity activity, RequestBody userId, RequestBody deliveryType,
                                                      RequestBody paymentType, RequestBody instruction,
                                                      MultipartBody.Part prescription, RequestBody addressId) {
        return results(activity, apiInterface.orderingMeds(userId, deliveryType, paymentType, instruction, prescription, addressId), true);
    }

    /** type is "1" for a medicine order's address and "2" for a lab order's. */
    public LiveData<GetLastAddPojo> getLastAddResults(Activity activity, String userId, String type) {
        return results(activity, apiInterface.getLastAddress(userId, type), true);
    }

    public LiveData<GetAddressesPojo> getAddressResults(Activity activity, String userId) {
        return results(activity, apiInterface.getAddress(userId), true);
    }

    /**
     * Latitude, longitude and country code travel as plain strings. Nothing here parses or checks
     * them.
     */
    public LiveData<AddAddressPojo> addAddressResults(Activity activity, String userId, String name, String phone, String address,
                                                      String latitude, String longitude, String countryCode) {
        return results(activity, apiInterface.addAddresses(userId, name, phone, address, latitude, longitude, countryCode), true);
    }
}

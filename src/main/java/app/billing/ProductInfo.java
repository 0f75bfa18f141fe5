/*
 * Lets billing code read a product's id and prices the same way, whether the product was loaded as
 * SkuDetails or as ProductDetails. Each nested class wraps one library object, forwards the four
 * getters to it, and exposes the wrapped object for calls that need the original type.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProductInfo {
	/**
	 * The only public constructor; subclasses pass null, and the marker is never read.
	 */
	public ProductInfo(DefaultConstructorMarker marker) {
		this();
	}

	private ProductInfo() {
	}

	public abstract long getPriceAmountMicros();

	public abstract String getPrice2();

	public abstract String getPriceCurrencyCode2();

	public abstract String getProductId2();

	/**
	 * Wrapper for SkuDetails
	 */
	public static final class SkuDetailsInfo extends ProductInfo {

		private final SkuDetails skuDetails;

		public SkuDetailsInfo(SkuDetails skuDetails) {
			super(null);
			Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
			this.skuDetails = skuDetails;
		}

		@Override
		public long getPriceAmountMicros() {
			return this.skuDetails.getPriceAmountMicros();
		}

		@Override
		public String getPrice2() {
			String price = this.skuDetails.getPrice();
			// Throws NullPointerException if the library returns null, so a returned price is
			// never null.
			Intrinsics.checkNotNullExpressionValue(price, "getPrice(...)");
			return price;
		}

		@Override
		public String getPriceCurrencyCode2() {
			String currencyCode = this.skuDetails.getPriceCurrencyCode();
			Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
			return currencyCode;
		}

		@Override
		public String getProductId2() {
			String productId = this.skuDetails.getSku();
			Intrinsics.checkNotNullExpressionValue(productId, "");
			return productId;
		}

		public final SkuDetails getSkuDetails() {
			return this.skuDetails;
		}
	}

	/**
	 * Wrapper for ProductDetails
	 */
	public static final class ProductDetailsInfo extends ProductInfo {

		private final ProductDetails productDetails;

		public ProductDetailsInfo(ProductDetails productDetails) {
			super(null);
			Intrinsics.checkNotNullParameter(productDetails, "productDetails");
			this.productDetails = productDetails;
		}


		/**
		 * Reads the one-time purchase offer, so a product without one reports 0. Micros are
		 * millionths of the currency unit, so 1990000 means 1.99.
		 */
		@Override
		public long getPriceAmountMicros() {
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			return offerDetails != null ? offerDetails.getPriceAmountMicros() : 0L;
		}

		@Override
		public String getPrice2() {
			String price;
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			if (offerDetails != null) {
				price = offerDetails.getFormattedPrice();
				if (price != null) {
					return price;
				}
			}

			// A missing offer and a missing formatted price both give an empty string instead of
			// null.
			price = "";
			return price;
		}

		@Override
		public String getPriceCurrencyCode2() {
			String currencyCode;
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			if (offerDetails != null) {
				currencyCode = offerDetails.getPriceCurrencyCode();
				if (currencyCode != null) {
					return currencyCode;
				}
			}

			// Uses the same empty-string fallback as getPrice2, so callers need no null check.
			currencyCode = "";
			return currencyCode;
		}

		@Override
		public String getProductId2() {
			String productId = this.productDetails.getProductId();
			Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
			return productId;
		}

		public final ProductDetails getProductDetails() {
			return this.productDetails;
		}
	}
}

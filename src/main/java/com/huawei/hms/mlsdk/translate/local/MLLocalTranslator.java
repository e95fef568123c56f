/*
 * Translates text on the device for one configured source/target code pair, returning either a
 * Task or the string itself. getInstance keeps one translator per app key and setting in a static
 * map and re-initializes the RemoteTranslator engine on every call; stop drops the entry and calls
 * destroy2 only when pendingCount shows no leg in flight. Each public translate call first picks a
 * route: equal codes return the text, two codes in LanguageCodeUtil's ZH set pivot through zh,
 * most pairs without en pivot through en, and the rest go direct. Each leg then goes through
 * routeAsyncTranslate or routeSyncTranslate, which run TranslateMainProcessor with either a
 * downloaded model file or an empty model path, and preparedModel fetches the source and target
 * models ahead of time.
 */
package com.huawei.hms.mlsdk.translate.local;

import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.language.common.translate.TranslateOptionsParcel;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.ml.language.common.utils.LanguageCodeUtil;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLLocalModelManager;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadListener;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.translate.engine.RemoteTranslator;
import com.huawei.hms.mlsdk.translate.engine.TranslateMainProcessor;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances are shared per app and setting, so several callers may hold the same translator and
 * its pendingCount.
 */
public class MLLocalTranslator {

    /**
     * Only touched here under the class lock, in getInstance and stop. The key combines the app's unique key
     * with the setting.
     */
    public static final Map<AppSettingHolder<MLLocalTranslateSetting>, MLLocalTranslator> translators = new HashMap();
    /**
     * Built once with the Factory's defaults; the no-argument preparedModel passes it on.
     */
    public final MLModelDownloadStrategy defaultDownloadStrategy = new MLModelDownloadStrategy.Factory().create();
    /**
     * Fixed for the translator's life; the routes, the model choice and the map key rebuilt in
     * stop are all derived from it.
     */
    public final MLLocalTranslateSetting setting;
    public MLApplication application;
    /**
     * Obtained per application in the constructor and used for both model lookup and download.
     */
    public MLLocalModelManager modelManager ;
    /**
     * Counts translation legs that have started and not finished. Route methods add one per leg,
     * including the second leg of an internal chain, and the translateBy and syncTranslateBy
     * methods subtract one when a leg ends, whether it succeeds or fails. stop() only tears down
     * when the value is zero or below.
     */
    public volatile AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * The public constructor bypasses the translators map; getInstance is the method that
     * registers instances there.
     */
    public MLLocalTranslator(MLApplication application, MLLocalTranslateSetting setting) {
        this.setting = setting;
        this.application = application;
        this.modelManager = MLLocalModelManager.getInstance(application);
        SmartLog.d("MLLocalTranslator", "MLLocalTranslator init ok, appName=" + this.application.getAppName());
    }

    /**
     * Lookup and insert happen under the class lock, which stop() also takes before removing, so
     * two threads can't create two translators for one holder. The engine calls below run on every
     * call, cache hits included, so each getInstance re-sends the setting's codes and the app
     * bundle to the RemoteTranslator instance.
     */
    public static synchronized MLLocalTranslator getInstance(MLApplication application, MLLocalTranslateSetting setting) {
        AppSettingHolder<MLLocalTranslateSetting> holder = AppSettingHolder.create(application.getUniqueKey(), setting);
        MLLocalTranslator translator = translators.get(holder);
        if (translator == null) {
            translator = new MLLocalTranslator(application, setting);
            translators.put(holder, translator);
        }

        RemoteTranslator.getInstance().initializeEngine(application.getAppContext());
        // The options carry the codes as stored in the setting, so a Factory-built setting passes
        // lowercase codes, or exactly zh-HK.
        TranslateOptionsParcel options = new TranslateOptionsParcel(setting.getSourceLangCode(), setting.getTargetLangCode(), application.toBundle());
        RemoteTranslator.getInstance().initDelegate(application.getAppContext(), options);
        return translator;
    }

    /**
     * Returns a Task that resolves to the translated text. Route choice mirrors doSyncTranslate,
     * but pivot legs are chained with continueWithTask, so the second leg starts only after the
     * first completes. Example: with source fr and target de, and neither in the ZH set, the text
     * goes from fr to en, then from en to de.
     */
    @KeepOriginal
    public Task<String> asyncTranslate(final String text) {
        final String sourceLanguage = this.setting.getSourceLangCode();
        final String targetLanguage = this.setting.getTargetLangCode();
        SmartLog.i("MLLocalTranslator", "translate sourceLanguage: " + sourceLanguage + " targetLanguage: " + targetLanguage);

        // Codes are compared ignoring case, so source EN and target en count as equal. The text
        // comes back untouched in a Task; no model is loaded and pendingCount is not touched.
        if (sourceLanguage.equalsIgnoreCase(targetLanguage)) {
            return Tasks.call(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    SmartLog.d("MLLocalTranslator", "asyncTranslate sourceLanguage equals targetLanguage");
                    return text;
                }
            });
        } else {
            Set mLZHSet = LanguageCodeUtil.getZHSet();
            boolean sourceLangZH = mLZHSet.contains(sourceLanguage);
            boolean targetLangZH = mLZHSet.contains(targetLanguage);
            // True only when a side is exactly zh, ignoring case; together with the ZH flags it
            // decides whether a pair goes direct.
            boolean zhLang = "zh".equalsIgnoreCase(sourceLanguage) || "zh".equalsIgnoreCase(targetLanguage);
            if (sourceLangZH && targetLangZH) {
                // Both are Chinese variants: pivot through "zh"
                synchronized (this) {
                    // This lock is reentrant with the synchronized routeAsyncTranslate and is held
                    // only while the chain is built; the second call, inside the continuation,
                    // takes the lock again later. A failed first leg is reported as a new
                    // MLException with its own message, not the first leg's exception.
                    return this.routeAsyncTranslate(text, sourceLanguage, "zh").continueWithTask(new Continuation<String, Task<String>>() {
                        @Override
                        public Task<String> then(Task<String> task) throws MLException {
                            if (task.isSuccessful()) {
                                String zhTranslateString = task.getResult();
                                SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                                return routeAsyncTranslate(zhTranslateString, "zh", targetLanguage);
                            } else {
                                throw new MLException("No Translate model in device", 2);
                            }
                        }
                    });
                }
            } else if ((!sourceLangZH && !targetLangZH || !zhLang) && !"en".equalsIgnoreCase(sourceLanguage) && !"en".equalsIgnoreCase(targetLanguage)) {
                // This branch is taken when neither code is en and it is not the case that one
                // code is in the ZH set while a side is exactly zh. For instance ja to ko, if
                // neither is in the ZH set, becomes ja to en and then en to ko.
                synchronized (this) {
                    return this.routeAsyncTranslate(text, sourceLanguage, "en").continueWithTask(new Continuation<String, Task<String>>() {
                        @Override
                        public Task<String> then(Task<String> task) throws MLException {
                            if (task.isSuccessful()) {
                                String enTranslateString = task.getResult();
                                SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                                return routeAsyncTranslate(enTranslateString, "en", targetLanguage);
                            } else {
                                throw new MLException("No Translate model in device", 2);
                            }
                        }
                    });
                }
            } else {
                // Direct pairs are any pair with en on one side, or one ZH-set code with exactly
                // zh on the other; routeAsyncTranslate may still split a pair with en through zh.
                return this.routeAsyncTranslate(text, sourceLanguage, targetLanguage);
            }
        }
    }

    /**
     * Runs the whole translation on the calling thread and converts any failure, MLException or
     * not, with ExceptionUtils.getMlException before rethrowing.
     */
    @KeepOriginal
    public String syncTranslate(String text) throws MLException {
        try {
            return this.doSyncTranslate(text);
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * Same route choice as asyncTranslate, with each leg returning its string directly instead of
     * a Task.
     */
    private String doSyncTranslate(String text) throws MLException {
        String language = this.setting.getSourceLangCode();
        String targetLanguage = this.setting.getTargetLangCode();
        SmartLog.i("MLLocalTranslator", "translate sourceLanguage: " + language + " targetLanguage: " + targetLanguage);
        if (language.equalsIgnoreCase(targetLanguage)) {
            SmartLog.d("MLLocalTranslator", "translate sourceLanguage equals targetLanguage");
            return text;
        } else {
            Set mLZHSet = LanguageCodeUtil.getZHSet();
            boolean sourceLangZH = mLZHSet.contains(language);
            boolean targetLangZH = mLZHSet.contains(targetLanguage);
            boolean zhLang = "zh".equalsIgnoreCase(language) || "zh".equalsIgnoreCase(targetLanguage);
            if (sourceLangZH && targetLangZH) {
                // Both are Chinese variants: pivot through "zh"
                synchronized (this) {
                    // Both legs run under one hold of the instance lock, so stop(), whose inner
                    // block needs this lock, can't run between them while pendingCount is back at
                    // its earlier value.
                    String zhTranslateString = this.routeSyncTranslate(text, language, "zh");
                    SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                    return this.routeSyncTranslate(zhTranslateString, "zh", targetLanguage);
                }
            } else if ((!sourceLangZH && !targetLangZH || !zhLang) && !"en".equalsIgnoreCase(language) && !"en".equalsIgnoreCase(targetLanguage)) {
                synchronized (this) {
                    // Pivot through en: for fr to de the first leg uses the fr model and the
                    // second the de model, as chosen in syncTranslateByModel.
                    String enTranslateString = this.routeSyncTranslate(text, language, "en");
                    SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                    return this.routeSyncTranslate(enTranslateString, "en", targetLanguage);
                }
            } else {
                // A single route call; it may still split into two legs when one side is in the ZH
                // set and the other is en.
                return this.routeSyncTranslate(text, language, targetLanguage);
            }
        }
    }

    /**
     * Adds one to pendingCount per leg. If neither side is in the ZH set, the downloaded model is
     * used. If a side is in the ZH set and a side is exactly "zh", the assets path is used. If
     * only the source is in the ZH set, it goes through assets to "zh", then the model. If only
     * the target is, it goes through the model to "zh", then assets.
     */
    private synchronized Task<String> routeAsyncTranslate(final String text, final String sourceLanguage, final String targetLanguage) {
        // The count is raised before anything else, so stop() sees this leg as busy until the
        // chosen translateBy method lowers it. The method lock covers only building the Task
        // chain; the continuations below run whenever their tasks complete.
        this.pendingCount.incrementAndGet();
        Set mLZHSet = LanguageCodeUtil.getZHSet();
        boolean sourceLangZH = mLZHSet.contains(sourceLanguage);
        boolean targetLangZH = mLZHSet.contains(targetLanguage);
        boolean zhLang = "zh".equalsIgnoreCase(sourceLanguage) || "zh".equalsIgnoreCase(targetLanguage);
        // Example: a ZH-set source with target zh goes to translateByAssets, while fr to en, with
        // neither in the set, goes to translateByModel.
        if (!sourceLangZH && !targetLangZH || zhLang) {
            return (sourceLangZH || targetLangZH) && zhLang ? this.translateByAssets(text, sourceLanguage, targetLanguage) : this.translateByModel(text, sourceLanguage, targetLanguage);
        } else if (sourceLangZH) {
            // Here the source is in the ZH set and neither side is zh. The assets leg converts to
            // zh first, and the count is raised again for the model leg because the first leg has
            // already lowered it.
            return this.translateByAssets(text, sourceLanguage, "zh").continueWithTask(new Continuation<String, Task<String>>() {
                @Override
                public Task<String> then(Task<String> task) throws MLException {
                    if (task.isSuccessful()) {
                        String tranString = task.getResult();
                        SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                        pendingCount.incrementAndGet();
                        return translateByModel(tranString, "zh", targetLanguage);
                    } else {
                        throw new MLException("No Translate model in device", 2);
                    }
                }
            });
        } else {
            // Here the target is in the ZH set, the source is not, and neither side is zh. The
            // model leg brings the text to zh using the zh model, then the assets leg converts zh
            // to the target.
            return targetLangZH ? this.translateByModel(text, sourceLanguage, "zh").continueWithTask(new Continuation<String, Task<String>>() {
                @Override
                public Task<String> then(Task<String> task) throws MLException {
                    if (task.isSuccessful()) {
                        String tranString = task.getResult();
                        SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                        pendingCount.incrementAndGet();
                        return translateByAssets(tranString, "zh", targetLanguage);
                    } else {
                        throw new MLException("No Translate model in device", 2);
                    }
                }
            }) : this.translateByModel(text, sourceLanguage, targetLanguage);
        }
    }

    /**
     * Same routing as routeAsyncTranslate, run inline. Each leg adds one to pendingCount and
     * subtracts one when it ends.
     */
    private synchronized String routeSyncTranslate(String text, String sourceLanguage, String targetLanguage) throws MLException {
        // Same branches as routeAsyncTranslate, but the legs are called in turn on the caller's
        // thread; a failing first leg throws before the count is raised for the second.
        this.pendingCount.incrementAndGet();
        Set mLZHSet = LanguageCodeUtil.getZHSet();
        boolean sourceLangZH = mLZHSet.contains(sourceLanguage);
        boolean targetLangZH = mLZHSet.contains(targetLanguage);
        boolean zhLan = "zh".equalsIgnoreCase(sourceLanguage) || "zh".equalsIgnoreCase(targetLanguage);
        if (!sourceLangZH && !targetLangZH || zhLan) {
            return (sourceLangZH || targetLangZH) && zhLan ? this.syncTranslateByAssetsModel(text, sourceLanguage, targetLanguage) : this.syncTranslateByModel(text, sourceLanguage, targetLanguage);
        } else if (sourceLangZH) {
            // Source in the ZH set, neither side zh: assets convert to zh, then a model leg runs
            // whose model is the target code, or zh when the target is en.
            String tranString = this.syncTranslateByAssetsModel(text, sourceLanguage, "zh");
            this.pendingCount.incrementAndGet();
            return this.syncTranslateByModel(tranString, "zh", targetLanguage);
        } else if (targetLangZH) {
            // Mirror case: the zh model brings the source to zh, then assets convert zh to the
            // target.
            String tranString = this.syncTranslateByModel(text, sourceLanguage, "zh");
            this.pendingCount.incrementAndGet();
            return this.syncTranslateByAssetsModel(tranString, "zh", targetLanguage);
        } else {
            return text;
        }
    }

    private Task<String> translateByModel(final String text, final String sourceLanguage, final String targetLanguage) {
        // When translating into en, the model is named by the source: fr to en uses fr. Otherwise
        // the target decides: en to de uses de, and fr to de also uses de.
        String modelLanguage = targetLanguage.equalsIgnoreCase("en") ? sourceLanguage : targetLanguage;
        final MLLocalTranslatorModel model = new MLLocalTranslatorModel.Factory(modelLanguage).create();
        // The model file is looked up first, so a missing model is reported before an empty or
        // overlong text.
        return this.modelManager.getRecentModelFile(model).continueWithTask(new Continuation<File, Task<String>>() {
            @Override
            public Task<String> then(Task<File> task) throws MLException {
                // Each early exit lowers the count itself, because the Callable's finally block
                // below is never reached on these paths.
                if (!task.isSuccessful()) {
                    pendingCount.decrementAndGet();
                    throw (MLException) task.getException();
                } else if (TextUtils.isEmpty(text)) {
                    pendingCount.decrementAndGet();
                    throw new MLException("Translate text is empty", 5);
                } else if (text.length() > 5000) {
                    pendingCount.decrementAndGet();
                    throw new MLException("Translate source text is too long", 5);
                } else {
                    final File file = task.getResult();
                    return Tasks.call(new Callable<String>() {
                        @Override
                        public String call() throws MLException {
                            String result;
                            // Both RuntimeException and any other Exception become an MLException
                            // carrying the cause's message; the finally lowers the count on
                            // success and failure alike.
                            try {
                                String modelPath = file.getCanonicalPath();
                                TranslateMainProcessor translateMainProcessor = new TranslateMainProcessor(application, sourceLanguage, targetLanguage, modelPath, model.getModelName(), text);
                                result = translateMainProcessor.translate();
                                SmartLog.i("MLLocalTranslator", sourceLanguage + "2" + targetLanguage + " translate result is: " + result);
                            } catch (RuntimeException e) {
                                SmartLog.e("MLLocalTranslator", "translateImpl get model path failed (RuntimeException)");
                                throw new MLException("get model path failed :" + e.getMessage(), 2);
                            } catch (Exception e) {
                                SmartLog.e("MLLocalTranslator", "translateImpl get model path failed");
                                throw new MLException("get model path failed :" + e.getMessage(), 2);
                            } finally {
                                pendingCount.decrementAndGet();
                            }

                            return result;
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocking counterpart of translateByModel with the same model choice and text checks; here a
     * null file from getSyncRecentModelFile signals the missing model.
     */
    private String syncTranslateByModel(String text, String sourceLanguage, String targetLanguage) throws MLException {
        String modelLanguage = targetLanguage.equalsIgnoreCase("en") ? sourceLanguage : targetLanguage;
        MLLocalTranslatorModel model = new MLLocalTranslatorModel.Factory(modelLanguage).create();
        File file = this.modelManager.getSyncRecentModelFile(model);
        if (file == null) {
            pendingCount.decrementAndGet();
            throw new MLException("Translate modelFile is null", 5);
        } else if (TextUtils.isEmpty(text)) {
            pendingCount.decrementAndGet();
            throw new MLException("Translate text is empty", 5);
        } else if (text.length() > 5000) {
            pendingCount.decrementAndGet();
            throw new MLException("Translate source text is too long", 5);
        } else {
            // Only IOException from getCanonicalPath is converted here; exceptions from the
            // processor pass up unchanged and syncTranslate converts them. The finally still
            // lowers the count either way.
            try {
                String modelPath = file.getCanonicalPath();
                TranslateMainProcessor translateMainProcessor = new TranslateMainProcessor(this.application, sourceLanguage, targetLanguage, modelPath, model.getModelName(), text);
                return translateMainProcessor.translate();
            } catch (IOException e) {
                SmartLog.e("MLLocalTranslator", "syncTranslateByModel get model path failed");
                throw new MLException("get model path failed", 2);
            } finally {
                pendingCount.decrementAndGet();
            }

        }
    }

    /**
     * Runs TranslateMainProcessor with an empty model path and model name and no downloaded file.
     * Unlike translateByModel, it checks neither empty nor overlong text.
     */
    private Task<String> translateByAssets(final String text, final String sourceLanguage, final String targetLanguage) {
        return Tasks.call(new Callable<String>() {
            @Override
            public String call() throws MLException {
                String result;
                try {
                    String modelPath = "";
                    TranslateMainProcessor translateMainProcessor = new TranslateMainProcessor(application, sourceLanguage, targetLanguage, modelPath, "", text);
                    result = translateMainProcessor.translate();
                    return result;
                } catch (RuntimeException re) {
                    SmartLog.e("MLLocalTranslator", "translateByAssetsModel translate failed (RuntimeException)");
                    throw new MLException("translate failed :" + re.getMessage(), 2);
                } catch (Exception e) {
                    SmartLog.e("MLLocalTranslator", "translateByAssetsModel translate failed");
                    throw new MLException("translate failed :" + e.getMessage(), 2);
                } finally {
                    // Lowers the count that the route method raised, whatever the outcome.
                    pendingCount.decrementAndGet();
                }
            }
        });
    }

    /**
     * Inline version of translateByAssets: the same empty path and name, the same error wrapping,
     * and the same count decrement in finally.
     */
    private String syncTranslateByAssetsModel(String text, String sourceLanguage, String targetLanguage) throws MLException {
        String result;
        try {
            String modelPath = "";
            TranslateMainProcessor translateMainProcessor = new TranslateMainProcessor(this.application, sourceLanguage, targetLanguage, modelPath, "", text);
            result = translateMainProcessor.translate();
            return result;
        } catch (RuntimeException re) {
            SmartLog.e("MLLocalTranslator", "syncTranslateByAssetsModel translate failed (RuntimeException)");
            throw new MLException("translate failed :" + re.getMessage(), 2);
        } catch (Exception e) {
            SmartLog.e("MLLocalTranslator", "syncTranslateByAssetsModel translate failed");
            throw new MLException("translate failed :" + e.getMessage(), 2);
        } finally {
            pendingCount.decrementAndGet();
        }
    }

    /**
     * Uses defaultDownloadStrategy and no listener.
     */
    @KeepOriginal
    public Task<Void> preparedModel() {
        return this.preparedModel(this.defaultDownloadStrategy);
    }

    /**
     * Delegates with a null listener, which downloadModelIfNeeded hands to downloadModel as is.
     */
    @KeepOriginal
    public Task<Void> preparedModel(MLModelDownloadStrategy strategy) {
        return this.preparedModel(strategy, null);
    }

    /**
     * The source model is checked or downloaded first, then the target model; the same strategy
     * and listener serve both.
     */
    @KeepOriginal
    public Task<Void> preparedModel(final MLModelDownloadStrategy strategy, final MLModelDownloadListener listener) {
        // Both models are built straight from the setting's two codes.
        MLLocalTranslatorModel sourceModel = new MLLocalTranslatorModel.Factory(this.setting.getSourceLangCode()).create();
        final MLLocalTranslatorModel targetModel = new MLLocalTranslatorModel.Factory(this.setting.getTargetLangCode()).create();
        return this.downloadModelIfNeeded(sourceModel, strategy, listener).continueWithTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                // A failed source step stops the chain and its exception is rethrown, so the
                // target model is not attempted.
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return downloadModelIfNeeded(targetModel, strategy, listener);
            }
        });
    }

    private Task<Void> downloadModelIfNeeded(final MLRemoteModel model, final MLModelDownloadStrategy strategy, final MLModelDownloadListener listener) {
        // A model named exactly translate-en_en counts as present without asking the manager, and
        // the Task completes with null.
        return model.getModelName().equals("translate-en_en") ? Tasks.call(new Callable<Void>() {
            @Override
            public Void call() throws MLException {
                SmartLog.d("MLLocalTranslator", "downloadModelIfNeed model " + model.getModelName() + " already download");
                return null;
            }
        }) : this.modelManager.isModelExist(model).continueWithTask(new Continuation<Boolean, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Boolean> task) throws MLException {
                // A failed existence check is rethrown, cast to MLException.
                if (!task.isSuccessful()) {
                    throw (MLException) task.getException();
                } else {
                    boolean successful = task.getResult();
                    // False starts a download with the caller's strategy and listener; true
                    // completes at once with null.
                    return !successful ? MLLocalTranslator.this.modelManager.downloadModel(model, strategy, listener) : Tasks.call(new Callable<Void>() {
                        @Override
                        public Void call() throws MLException {
                            SmartLog.d("MLLocalTranslator", "downloadModelIfNeed model " + model.getModelName() + " already download");
                            return null;
                        }
                    });
                }
            }
        });
    }

    @KeepOriginal
    public int getModelLevel(String language) {
        // Delegates to the RemoteTranslator instance with this translator's app context; the level
        // is computed there.
        return RemoteTranslator.getInstance().getModelLevel2(this.application.getAppContext(), language);
    }

    @KeepOriginal
    public void stop() {
        // Takes the class lock, shared with getInstance, then the instance lock, shared with the
        // routing methods, so neither the map change nor the pending check can race with them. If
        // any leg is pending nothing happens, and stop must be called again later to release
        // anything.
        synchronized (MLLocalTranslator.class) {
            synchronized (this) {
                if (this.pendingCount.get() <= 0) {
                    // Rebuilds the same holder that getInstance builds from the app key and
                    // setting, in order to find the map entry.
                    AppSettingHolder<MLLocalTranslateSetting> holder = AppSettingHolder.create(this.application.getUniqueKey(), this.setting);
                    translators.remove(holder);
                    // The engine teardown runs only on this path, after the entry is gone; a later
                    // getInstance creates a new translator and re-initializes the engine.
                    RemoteTranslator.getInstance().destroy2(this.application.getAppContext());
                }
            }
        }
    }
}

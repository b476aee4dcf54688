package factory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.obroto.lib.coremodel.http.vm.AddressVM
import com.obroto.lib.coremodel.http.vm.AreaCodeVM
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.coremodel.http.vm.BillVM
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.lib.coremodel.http.vm.CardVM
import com.obroto.lib.coremodel.http.vm.CleaningVM
import com.obroto.lib.coremodel.http.vm.CommonVM
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vm.UploadVM
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.lib.coremodel.http.vm.factory.AddressVMFactory
import com.obroto.lib.coremodel.http.vm.factory.AreaCodeVMFactory
import com.obroto.lib.coremodel.http.vm.factory.AuthVMFactory
import com.obroto.lib.coremodel.http.vm.factory.BaseVMFactory
import com.obroto.lib.coremodel.http.vm.factory.BillVMFactory
import com.obroto.lib.coremodel.http.vm.factory.BusinessVMFactory
import com.obroto.lib.coremodel.http.vm.factory.CardVMFactory
import com.obroto.lib.coremodel.http.vm.factory.CleaningVMFactory
import com.obroto.lib.coremodel.http.vm.factory.CommonVMFactory
import com.obroto.lib.coremodel.http.vm.factory.DeviceVMFactory
import com.obroto.lib.coremodel.http.vm.factory.UploadVMFactory
import com.obroto.lib.coremodel.http.vm.factory.UserVMFactory
import com.obroto.lib.coremodel.http.vm.factory.WalletVMFactory

/**
 * The factories screens hand to `by viewModels { … }`. The named ones are the *VMFactory of that
 * model; provideFactory serves any of them, picking the *VMFactory by the class asked for.
 */
object ViewModelFactories {

    private val factories: Map<Class<out ViewModel>, (SavedStateRegistryOwner) -> BaseVMFactory> = mapOf(
        AddressVM::class.java to ::AddressVMFactory,
        AreaCodeVM::class.java to ::AreaCodeVMFactory,
        AuthVM::class.java to ::AuthVMFactory,
        BillVM::class.java to ::BillVMFactory,
        BusinessVM::class.java to ::BusinessVMFactory,
        CardVM::class.java to ::CardVMFactory,
        CleaningVM::class.java to ::CleaningVMFactory,
        CommonVM::class.java to ::CommonVMFactory,
        DeviceVM::class.java to ::DeviceVMFactory,
        UploadVM::class.java to ::UploadVMFactory,
        UserVM::class.java to ::UserVMFactory,
        WalletVM::class.java to ::WalletVMFactory,
    )

    fun provideFactory(owner: SavedStateRegistryOwner): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val factory = factories[modelClass]
                    ?: throw IllegalArgumentException("No factory for ${modelClass.name}")
                @Suppress("UNCHECKED_CAST")
                return factory(owner).createViewModel() as T
            }
        }

    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
        ViewModelProvider(owner, factory).get(modelClass)

    fun <T : ViewModel> getVmIn(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
        getViewModel(owner, factory, modelClass)

    fun getFactory(owner: SavedStateRegistryOwner) = provideFactory(owner)
    fun createFactory(owner: SavedStateRegistryOwner) = provideFactory(owner)
    fun create(owner: SavedStateRegistryOwner) = provideFactory(owner)
    fun factory(owner: SavedStateRegistryOwner) = provideFactory(owner)
    fun factoryFor(owner: SavedStateRegistryOwner) = provideFactory(owner)
    fun provideViewModelFactory(owner: SavedStateRegistryOwner) = provideFactory(owner)

    fun addressFactory(owner: SavedStateRegistryOwner) = AddressVMFactory(owner)
    fun authFactory(owner: SavedStateRegistryOwner) = AuthVMFactory(owner)
    fun factoryAuth(owner: SavedStateRegistryOwner) = AuthVMFactory(owner)
    fun provideBusinessVMFactory(owner: SavedStateRegistryOwner) = BusinessVMFactory(owner)
    fun businessFactory(owner: SavedStateRegistryOwner) = BusinessVMFactory(owner)
    fun businessVMFactory(owner: SavedStateRegistryOwner) = BusinessVMFactory(owner)
    fun provideCommonVMFactory(owner: SavedStateRegistryOwner) = CommonVMFactory(owner)
    fun provideDeviceVMFactory(owner: SavedStateRegistryOwner) = DeviceVMFactory(owner)
    fun provideDeviceVmFactory(owner: SavedStateRegistryOwner) = DeviceVMFactory(owner)
    fun deviceFactory(owner: SavedStateRegistryOwner) = DeviceVMFactory(owner)
    fun deviceVMFactory(owner: SavedStateRegistryOwner) = DeviceVMFactory(owner)
    fun factoryDevice(owner: SavedStateRegistryOwner) = DeviceVMFactory(owner)
    fun provideUploadVMFactory(owner: SavedStateRegistryOwner) = UploadVMFactory(owner)
    fun uploadFactory(owner: SavedStateRegistryOwner) = UploadVMFactory(owner)
    fun provideUserVMFactory(owner: SavedStateRegistryOwner) = UserVMFactory(owner)
    fun userVMFactory(owner: SavedStateRegistryOwner) = UserVMFactory(owner)
    fun provideWalletVMFactory(owner: SavedStateRegistryOwner) = WalletVMFactory(owner)
    fun walletVMFactory(owner: SavedStateRegistryOwner) = WalletVMFactory(owner)
}

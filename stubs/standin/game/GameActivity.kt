// Stands for the game engine's side of the bridge (the game and its engine are not part of this
// project): the activity the game runs in, which initializes the bridge and buys a product.
package standin.game

import android.app.Activity
import android.os.Bundle
import com.unity3d.player.UnityPlayer
import games.extras.yapaybridge.YaPayBridge

/**
 * Buys the "product" extra with the "payload" extra; every event the bridge sends back is printed.
 */
class GameActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnityPlayer.currentActivity = this
        YaPayBridge.initialize(intent.getStringExtra("metadata"), intent.getIntExtra("environment", 1)) { name, data ->
            println("game event $name: " + data.javaClass.fields.joinToString { "${it.name}=${it.get(data)}" })
        }
        YaPayBridge.pay(intent.getStringExtra("product"), intent.getStringExtra("payload"))
    }
}
